/*
 * Draws random Short values on a step grid from minimum. The step count is at most (maximum -
 * minimum) / step, computed in Int and narrowed with toShort.
 */
package nb.rspsUtil.dropTable.random.progression

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

class RandomShortProgression(minimum: Short, maximum: Short, val step: Int, random: Random = Random) : BaseRandom<Short>(random) {
    val minimum: Short = minOf(minimum, maximum)
    val maximum: Short = maxOf(minimum, maximum)

    init {
        if (step < 1) throw InvalidStep("Step must be at least 1, was $step")
    }

    override fun copyOf(): RandomShortProgression {
        return RandomShortProgression(minimum, maximum, step, internalRandom)
    }

    override fun nextValue(arguments: Arguments): Short {
        // Integer division drops any remainder, so with bounds 0 and 7 and step 2 the count is at
        // most 3 and the largest result is 6.
        return (minimum + nextInt(0, (maximum - minimum) / step, true) * step).toShort()
    }

    override fun toString(): String = "Short[$minimum -> $maximum] step $step"
}
