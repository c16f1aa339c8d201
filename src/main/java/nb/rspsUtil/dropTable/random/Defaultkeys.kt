package nb.rspsUtil.dropTable.random

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.range.RandomLongRange
import nb.util.arguments.ArgumentKey

/**
 * This value is how much to increase the base weight of the table.
 */
val FLAT_WEIGHT_MODIFIER = ArgumentKey<Double>("flat_weight_modifier")
/**
 * Percent is a whole number. So if you wanted to affect the weight by 25% then the percentageWeightModifier would be 25.0.
 */
val PERCENT_WEIGHT_MODIFIER = ArgumentKey<Double>("percent_weight_modifier")
/**
 * Per-item weights, read in the same order as the items list.
 */
val USE_WEIGHTS = ArgumentKey<IntArray>("use_weights")
/**
 * A range for weighted draws to use.
 */
val USE_WEIGHT_RANGE = ArgumentKey<RandomLongRange>("use_weight_range")
/**
 * The amount of values that should be produced aka the size of the list from functions that produce multiple values.
 */
val PRODUCE_AMOUNT = ArgumentKey<Int>("produce_amount")
/**
 * Uses the argument provided as a source of random.
 */
val USE_RANDOM = ArgumentKey<Random>("use_random")
/**
 * Internal Key
 */
private val USE_ITEMS = ArgumentKey<List<*>>("use_items")

/**
 * Unchecked cast: the caller must ask for the element type the list really holds.
 */
@Suppress("UNCHECKED_CAST")
fun <T> USE_ITEMS(): ArgumentKey<List<T>> = USE_ITEMS as ArgumentKey<List<T>>
