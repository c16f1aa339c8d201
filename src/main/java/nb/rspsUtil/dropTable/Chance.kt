/*
 * Holds a drop chance as a Percent kept within (0%, 100%] and rolls it: it adds the flat modifier,
 * scales by the percent modifier, and succeeds when the result is at least a uniform draw in [0,
 * 100). For example, 10% with flat 5 and a +20% modifier gives 18.
 */
package nb.rspsUtil.dropTable

import kotlin.jvm.JvmInline
import kotlin.random.Random

@JvmInline
value class Chance(val chance: Percent) : Comparable<Chance> {

    init {
        // These bounds are checked only at construction, so roll's modifiers can push the
        // effective value above 100 without error.
        require(chance > Percent.ZERO_PERCENT) { "Chance must be greater than 0.0%" }
        require(chance <= Percent.ONE_HUNDRED_PERCENT) { "Chance must be less than or equal to 100.0%" }
    }

    companion object {
        /**
         * Lets callers write Chance(12.5), converting the Double through toPercent.
         */
        operator fun invoke(chance: Double) = Chance(chance.toPercent())
    }

    /**
     * Rolls this chance after adding the flat modifier and then scaling by the percent modifier.
     */
    fun roll(
        flatModifier: Double = 0.0,
        percentModifier: Percent = Percent.ZERO_PERCENT,
        random: Random = Random,
    ) = chance.percent
        .let { it + flatModifier }
        .let { it * (1 + percentModifier.percent / 100) }
        .let { it >= random.nextDouble(0.0, 100.0) }

    override fun toString() = "Chance(chance=$chance)"

    override operator fun compareTo(other: Chance): Int = chance.compareTo(other.chance)

    operator fun compareTo(other: Double): Int = chance.compareTo(other)
}
