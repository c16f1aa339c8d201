/*
 * Draws random Int values from an evenly spaced grid that starts at minimum and moves by step.
 * BaseRandom's nextInt chooses how many steps to take.
 */
package nb.rspsUtil.dropTable.random.progression

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

class RandomIntProgression(minimum: Int, maximum: Int, val step: Int, random: Random = Random) : BaseRandom<Int>(random) {
    val minimum: Int = minOf(minimum, maximum)
    val maximum: Int = maxOf(minimum, maximum)

    init {
        if (step < 1) throw InvalidStep("Step must be at least 1, was $step")
    }

    override fun copyOf(): RandomIntProgression {
        return RandomIntProgression(minimum, maximum, step, internalRandom)
    }

    override fun nextValue(arguments: Arguments): Int {
        // Example: bounds 2 and 10 with step 3 give (10 - 2) / 3 = 2, so step counts 0 to 2 yield
        // 2, 5 or 8.
        return minimum + nextInt(0, (maximum - minimum) / step, true) * step
    }

    override fun toString(): String = "Int[$minimum -> $maximum] step $step"
}
