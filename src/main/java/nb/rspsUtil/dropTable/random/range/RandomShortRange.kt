/*
 * Random short source over a sorted range, sampled through BaseRandom's nextShort with the
 * inclusive flag deciding whether the maximum can come up.
 */
package nb.rspsUtil.dropTable.random.range

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

class RandomShortRange(minimum: Short, maximum: Short, private val inclusive: Boolean, random: Random = Random) : BaseRandom<Short>(random) {
    val minimum: Short = minOf(minimum, maximum)
    /**
     * Bounds passed backwards, such as (7, -2), are stored as minimum -2 and maximum 7.
     */
    val maximum: Short = maxOf(minimum, maximum)

    override fun copyOf(): RandomShortRange {
        return RandomShortRange(minimum, maximum, inclusive, internalRandom)
    }

    override fun nextValue(arguments: Arguments): Short {
        return nextShort(minimum, maximum, inclusive)
    }

    /**
     * The closing bracket marks inclusivity: ']' means maximum included, ')' means excluded.
     */
    override fun toString(): String = "Short[$minimum -> $maximum${if (inclusive) "]" else ")"}"
}
