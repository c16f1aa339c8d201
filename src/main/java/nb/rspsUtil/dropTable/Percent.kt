/*
 * Wraps a Double percentage and rejects NaN and infinity when it is built, so comparisons stay
 * well defined. It compares with other Percents or with plain Doubles, and no 0–100 range is
 * enforced.
 */
package nb.rspsUtil.dropTable

@JvmInline
value class Percent(
    val percent: Double
) : Comparable<Percent> {

    init {
        if (percent.isNaN()) throw IllegalArgumentException("Percent cannot be NaN")
        if (percent.isInfinite()) throw IllegalArgumentException("Percent cannot be infinite ")
    }

    override fun compareTo(other: Percent): Int {
        return percent.compareTo(other.percent)
    }

    operator fun compareTo(other: Double): Int = percent.compareTo(other)

    companion object {
        val ZERO_PERCENT = Percent(0.0)
        val ONE_HUNDRED_PERCENT = Percent(100.0)
    }
}
