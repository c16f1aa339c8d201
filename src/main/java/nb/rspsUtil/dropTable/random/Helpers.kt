/*
 * Builds tables from varargs. Weighted pairs are split into a weight array and an item list kept
 * in the same order.
 */
package nb.rspsUtil.dropTable.random

inline fun <T> randomTableOf(vararg items: T): RandomTable<T> = RandomTable(items.toList())

inline fun <T> weightedRandomTableOf(vararg items: Pair<Int, T>): WeightedTable<T> {
    val tableWeights = items.map { it.first }.toIntArray()
    val tableItems = items.map { it.second }
    return WeightedTable(
        tableItems,
        tableWeights
    )
}
