/*
 * Caches, per weight set, whether those weights are valid for this table's items, along with the
 * range, reordered items and sorted weights derived from them. checkOtherWeights fills the cache,
 * and the get...For overrides then read it. They fall back to this table's own data when an entry
 * is missing or null.
 */
package nb.rspsUtil.dropTable.random

import kotlin.random.Random

import nb.rspsUtil.dropTable.random.range.RandomLongRange
import nb.rspsUtil.dropTable.util.sortedListRemap

/**
 * Provides a faster implementation for [WeightedTable.checkOtherWeights].
 * Useful for when you have multiple drop tables that run against the same weights.
 */
open class MemoizedWeightedTable<T> (items: List<T>, weights: IntArray, random: Random = Random) : WeightedTable<T>(items, weights, random) {

    // Invalid weight sets are stored with a null value so they are only assessed once
    protected val memoized = hashMapOf<List<Int>, MemoizedValues<T>?>()

    init {
        // memoized is declared above this block, so it already exists when the table's own weights
        // are stored.
        memoizeWeights(weights)
    }

    protected fun memoizeWeights(weightsToMemoize: IntArray) {
        if(weightsToMemoize.toList() !in memoized) {
            val weightStatus = weightsToMemoize assessWeightsAgainst values
            when (weightStatus) {
                    is WeightStatus.ValidWeights -> {
                        // Summed as Long so large weights cannot overflow Int; weights [3,1,2]
                        // give a range from 1 to 6.
                        val range = RandomLongRange(1L, weightsToMemoize.fold(0L) { total, weight -> total + weight }, true)
                        val list = sortedListRemap(values, weightsToMemoize)
                        val weights = weightsToMemoize.sortedArray()
                        // Keyed by a List because arrays compare by identity, so equal contents
                        // from different arrays share one entry.
                        memoized[weightsToMemoize.toList()] = MemoizedValues(range, list, weights)
                    }
                else -> {
                    memoized[weightsToMemoize.toList()] = null
                }
            }
        }
    }

    override fun getWeightRangeFor(otherWeights: IntArray) = memoized[otherWeights.toList()]?.range ?: weightRange
    override fun getItemsFor(otherWeights: IntArray) = memoized[otherWeights.toList()]?.valueList ?: values
    override fun getWeightsFor(otherWeights: IntArray) = memoized[otherWeights.toList()]?.weights ?: weights
    override fun checkOtherWeights(otherWeights: IntArray): Boolean {
        // Must run before the getters, which otherwise return this table's own values.
        memoizeWeights(otherWeights)
        return memoized[otherWeights.toList()] != null
    }
    /**
     * The copy starts with a fresh cache holding only its own weights.
     */
    override fun copyOf() = MemoizedWeightedTable(values, weights, internalRandom)
}
