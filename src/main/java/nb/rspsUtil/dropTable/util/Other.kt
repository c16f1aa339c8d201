/*
 * Provides helpers for counting map entries, ordering a list by a parallel int array, and scaling
 * a long by flat and percentage modifiers.
 */
package nb.rspsUtil.dropTable.util

infix fun <T> MutableMap<T, Int>.increment(key:T){
    put(key, getOrDefault(key, 0) + 1)
}

/**
 * If the sizes differ, the receiver is returned unchanged. Otherwise the list is stable-sorted by
 * the paired ints, and sortOther sorts the caller's array in place.
 */
fun <T> List<T>.sortedByOtherArray(other: IntArray, sortOther: Boolean = false): List<T> {
    if (this.size != other.size) {
        return this
    }
    val list = this.zip(other.toList())
        .sortedBy { (_, b) -> b }
        .map { (a, _) ->
            a
        }

    if(sortOther) {
        other.sort()
    }
    return list
}

fun <T> List<T>.sortedIndicesByOtherArray(
    other: IntArray
): IntArray {
    val indices: IntArray
    if(this.size != other.size) {
        // we don't change them
        indices = IntArray(this.size) { it }
    }else {
        val base = IntArray(this.size) { it }
        // The sort is stable by other's values. For example, other [30, 10, 20] gives indices [1,
        // 2, 0].
        val sorted = base.sortedBy {
            other[it]
        }
        indices = sorted.toIntArray()
    }

    return indices
}

fun <T> sortedListRemap(
    items: List<T>,
    sortedBy: IntArray
): ListRemap<T> {
    return ListRemap(
        items, items.sortedIndicesByOtherArray(sortedBy)
    )
}

fun modifyLong(baseValue: Long, flatModifier: Double, percentageModifier: Double): Long {
    val finalPercentageModifier = 1 + percentageModifier.div(100)
    // The flat modifier is added before the percentage. For example, base 100, flat 10 and 25%
    // give 110*1.25=137.5, truncated to 137.
    return ((baseValue+flatModifier)*finalPercentageModifier).toLong()
}
