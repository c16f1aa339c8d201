/*
 * Picks items at random, each with a chance proportional to its positive integer weight. The
 * constructor reorders the items by their weights and sorts the weights ascending. It then checks
 * that there is one distinct weight of at least 1 per item and builds a roll range from 1 to the
 * total. Each draw passes its Arguments through processArguments, which keeps the table's own
 * items, weights and range or swaps in a valid custom set. verifiedNextValue then subtracts
 * weights from the roll until it is used up.
 */
package nb.rspsUtil.dropTable.random

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.WeightStatus.DuplicateWeight
import nb.rspsUtil.dropTable.random.WeightStatus.InvalidLength
import nb.rspsUtil.dropTable.random.WeightStatus.InvalidWeight
import nb.rspsUtil.dropTable.random.WeightStatus.ValidWeights
import nb.rspsUtil.dropTable.random.range.RandomLongRange
import nb.rspsUtil.dropTable.util.increment
import nb.rspsUtil.dropTable.util.modifyLong
import nb.rspsUtil.dropTable.util.sortedByOtherArray
import nb.util.arguments.Arguments

/**
 * A table that gets values by a randomly picked weight.
 */
open class WeightedTable<T>(items: List<T>, weights: IntArray, random: Random = Random.Default)
    : RandomTable<T>(items.sortedByOtherArray(weights), random) {

    /**
     * Ascending order matters because verifiedNextValue subtracts weights in this order, and
     * copyOf passes this sorted array back in.
     */
    protected val weights = weights.sortedArray()
    /**
     * A separate array, so writes to it do not change the weights the table draws with.
     */
    val weightValues = this.weights.copyOf()

    init {
        // Here weights is the constructor parameter, not the sorted property, so the identity
        // shortcut in assessWeightsAgainst does not apply and the caller's array gets the full
        // length, duplicate and positivity check.
        val status = weights assessWeightsAgainst values

        status.throwWhenBad()
    }

    /**
     * Summed as Long so that many large Int weights cannot overflow; with weights 1 and 3 the
     * range spans 1 to 4.
     */
    val weightRange = RandomLongRange(1L, weights.sumOf { it.toLong() }, true, internalRandom)

    infix fun indexOf(item: T) = values.indexOfFirst { it == item }
    infix fun weightOf(item: T) = weights[indexOf(item)]
    /**
     * With weights 1 and 3, the weight-3 item gives 3 * 100 / 4 = 75.0; items not in the table
     * give 0.0, while weightOf needs the item present because indexOf returns -1 otherwise.
     */
    infix fun chanceOf(item: T) = if (item in this) weights[indexOf(item)].toDouble() * 100 / weightRange.maximum.toDouble() else 0.0

    /**
     * Checks if other weights is valid. Should only be true if other weights matches in size and all of its weights are valid.
     */
    protected open fun checkOtherWeights(otherWeights: IntArray) = (otherWeights assessWeightsAgainst values) is ValidWeights
    protected open fun getWeightRangeFor(otherWeights: IntArray) = RandomLongRange(1L, otherWeights.sumOf { it.toLong() }, true)
    protected open fun getItemsFor(otherWeights: IntArray) = if (otherWeights === weights) values else values.sortedByOtherArray(otherWeights)
    protected open fun getWeightsFor(otherWeights: IntArray) = otherWeights.sortedArray()
    override fun copyOf() = WeightedTable(values, weights, internalRandom)

    /**
     * Process & set useWeights, useItems, and useWeightRange based on the requested set of weights
     */
    protected fun processArguments(arguments: Arguments): Arguments {
        val otherWeights = arguments[USE_WEIGHTS, weights]

        // Weights equal to the table's own, or weights that fail the check, fall back to the
        // stored items, weights and range, so an invalid custom set is ignored rather than
        // reported.
        if (otherWeights.contentEquals(weights) || !checkOtherWeights(otherWeights)) {
            return arguments.copyOf(
                USE_ITEMS<T>()(values),
                USE_WEIGHTS(weights),
                USE_WEIGHT_RANGE(weightRange)
            )
        }

        return arguments.copyOf(
            USE_ITEMS<T>()(getItemsFor(otherWeights)),
            USE_WEIGHTS(getWeightsFor(otherWeights)),
            USE_WEIGHT_RANGE(getWeightRangeFor(otherWeights))
        )
    }

    override fun nextValue(arguments: Arguments): T {
        val processedArguments = processArguments(arguments)
        val modifier = processedArguments[FLAT_WEIGHT_MODIFIER, 0.0]
        val percentMod = processedArguments[PERCENT_WEIGHT_MODIFIER, 0.0]
        val customWeights = processedArguments[USE_WEIGHTS, weights]

        return verifiedNextValue(
            modifier,
            percentMod,
            customWeights,
            processedArguments[USE_ITEMS(), values],
            processedArguments[USE_WEIGHT_RANGE, weightRange]
        )
    }

    /**
     * This function assumes the given weights are valid for the given items.
     */
    protected fun verifiedNextValue(flatModifier: Double, percentModifier: Double, customWeights: IntArray, customItems: List<T>, weightRange: RandomLongRange): T {
        var rand = modifyLong(weightRange.nextValue(), flatModifier, percentModifier)

        // With weights [1, 3] and items [a, b], a roll of 1 leaves 0 after the first weight and
        // returns a; a roll of 3 leaves 2, then -1, and returns b.
        for ((weight, item) in customWeights.zip(customItems)) {
            rand -= weight
            if (rand <= 0)
                return item
        }

        // Reached only when the modified roll exceeds the sum of the weights, so the last pairing
        // takes any overflow.
        return customItems.last()
    }

    override fun nextValueMap(arguments: Arguments): Map<T, Int> {
        val processedArguments = processArguments(arguments)
        val dropMap = HashMap<T, Int>()
        // The arguments are processed once and reused for every draw; an amount of 0 or less
        // yields an empty map.
        val amountToProduce = arguments[PRODUCE_AMOUNT, 1]
        repeat(amountToProduce) {
            dropMap increment  verifiedNextValue(
                processedArguments[FLAT_WEIGHT_MODIFIER, 0.0],
                processedArguments[PERCENT_WEIGHT_MODIFIER, 0.0],
                processedArguments[USE_WEIGHTS, weights],
                processedArguments[USE_ITEMS(), values],
                processedArguments[USE_WEIGHT_RANGE, weightRange]
            )
        }

        return dropMap
    }

    override fun nextValueList(arguments: Arguments): List<T> {
        val processedArguments = processArguments(arguments)
        val amountToProduce = arguments[PRODUCE_AMOUNT, 1]
        val dropList = ArrayList<T>(amountToProduce)
        repeat(amountToProduce) {
            dropList += verifiedNextValue(
                processedArguments[FLAT_WEIGHT_MODIFIER, 0.0],
                processedArguments[PERCENT_WEIGHT_MODIFIER, 0.0],
                processedArguments[USE_WEIGHTS, weights],
                processedArguments[USE_ITEMS(), values],
                processedArguments[USE_WEIGHT_RANGE, weightRange]
            )
        }

        return dropList
    }

    protected infix fun IntArray.assessWeightsAgainst(other: List<T>): WeightStatus  {
        //If they're literally the same object, these have to be valid weights. (avoids reprocessing our own weights)
        if (this === weights) return ValidWeights

        //If the lengths don't match, this is immediately invalid.
        if (size != other.size) return InvalidLength

        //Ensure all values are distinct and above 0, and returns the index of the first invalid weight.
        for ((index, value) in withIndex()) {
            // Duplicates are checked before positivity, so [2, 5, 2] reports DuplicateWeight(0,
            // 2), and [0, 0] reports a duplicate rather than an invalid weight.
            if (count { it == value } > 1)
                return DuplicateWeight((indexOfFirst { it == value }), (indexOfLast { it == value }))

            if (value < 1)
                return InvalidWeight(index)
        }

        return ValidWeights
    }

}
