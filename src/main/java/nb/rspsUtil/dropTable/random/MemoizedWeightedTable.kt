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
    protected val memoized = hashMapOf<IntArray, MemoizedValues<T>?>()

    init {
        memoizeWeights(weights)
    }

    protected fun memoizeWeights(weightsToMemoize: IntArray) {
        if(weightsToMemoize !in memoized) {
            val weightStatus = weightsToMemoize assessWeightsAgainst values
            when (weightStatus) {
                    is WeightStatus.ValidWeights -> {
                        val range = RandomLongRange(1L, weightsToMemoize.fold(0L) { total, weight -> total + weight }, true)
                        val list = sortedListRemap(values, weightsToMemoize)
                        val weights = weightsToMemoize.sortedArray()
                        memoized[weightsToMemoize] = MemoizedValues(range, list, weights)
                    }
                else -> {
                    memoized[weightsToMemoize] = null
                }
            }
        }
    }

    override fun getWeightRangeFor(otherWeights: IntArray) = memoized[otherWeights]?.range ?: weightRange
    override fun getItemsFor(otherWeights: IntArray) = memoized[otherWeights]?.valueList ?: values
    override fun getWeightsFor(otherWeights: IntArray) = memoized[otherWeights]?.weights ?: weights
    override fun checkOtherWeights(otherWeights: IntArray): Boolean {
        memoizeWeights(otherWeights)
        return memoized[otherWeights] != null
    }
}
