package nb.rspsUtil.dropTable.random.range

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

/**
 * Random int source over a sorted range that delegates each draw to BaseRandom's nextInt, passing
 * the inclusive flag so the upper bound can be excluded.
 */
class RandomIntRange(minimum: Int, maximum: Int, private val inclusive: Boolean, random: Random = Random) : BaseRandom<Int>(random) {
    val minimum: Int = minOf(minimum, maximum)
    /**
     * Both initializers read the constructor parameters, so swapped input like (10, -4) still
     * gives -4 to 10.
     */
    val maximum: Int = maxOf(minimum, maximum)

    override fun copyOf(): RandomIntRange {
        return RandomIntRange(minimum, maximum, inclusive, internalRandom)
    }

    override fun nextValue(arguments: Arguments): Int {
        return nextInt(minimum, maximum, inclusive)
    }

    /**
     * Prints e.g. Int[-4 -> 10] when inclusive and Int[-4 -> 10) when not.
     */
    override fun toString(): String = "Int[$minimum -> $maximum${if (inclusive) "]" else ")"}"
}
