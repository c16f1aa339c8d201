/*
 * Holds a fixed copy of the items and picks one uniformly at random, with equality and hashing
 * based only on those items.
 */
package nb.rspsUtil.dropTable.random

import kotlin.random.Random

import nb.util.arguments.Arguments

open class RandomTable<T> (items: List<T>, random: Random = Random) : BaseRandom<T>(random) {

    val values: List<T> = items.toList()

    operator fun contains(other: T) = (other in this.values)
    /**
     * Throws if values is empty, as List.random does.
     */
    override fun nextValue(arguments: Arguments): T = values.random(internalRandom)

    /**
     * Uses the default Random rather than internalRandom.
     */
    fun toRandomTable() = RandomTable(values)
    fun toWeightedTable(weights: IntArray) = WeightedTable(values, weights, internalRandom)

    override fun copyOf() = RandomTable(values, internalRandom)

    override fun hashCode(): Int {
        return 1457+values.hashCode()
    }

    override fun toString(): String {
        return "RandomTable$values"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is RandomTable<*>) return false
        if (other === this) return true
        // The random source is ignored, matching hashCode.
        return values == other.values
    }

}
