/*
 * Random long source over a sorted range, drawing through BaseRandom's nextLong; copies keep
 * bounds, inclusivity and the very same Random object.
 */
package nb.rspsUtil.dropTable.random.range

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

class RandomLongRange(minimum: Long, maximum: Long, private val inclusive: Boolean, random: Random = Random) : BaseRandom<Long>(random) {
    val minimum: Long = minOf(minimum, maximum)
    /**
     * Sorting here means a caller never sees maximum below minimum, e.g. (100, 1) stores 1 and
     * 100.
     */
    val maximum: Long = maxOf(minimum, maximum)

    override fun copyOf(): RandomLongRange {
        return RandomLongRange(minimum, maximum, inclusive, internalRandom)
    }

    /**
     * Per-call arguments are unused; every draw uses the fixed bounds.
     */
    override fun nextValue(arguments: Arguments): Long {
        return nextLong(minimum, maximum, inclusive)
    }

    override fun toString(): String = "Long[$minimum -> $maximum${if (inclusive) "]" else ")"}"
}
