/*
 * Draws random Long values as minimum plus a random number of Long steps, with the count taken
 * from BaseRandom's nextLong. Unlike the other progressions, this one takes step as a Long.
 */
package nb.rspsUtil.dropTable.random.progression

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

class RandomLongProgression(minimum: Long, maximum: Long, val step: Long, random: Random = Random) : BaseRandom<Long>(random) {
    val minimum: Long = minOf(minimum, maximum)
    val maximum: Long = maxOf(minimum, maximum)

    init {
        // A step below 1 would give a zero divisor or move away from maximum, so the constructor
        // rejects it with InvalidStep.
        if (step < 1) throw InvalidStep("Step must be at least 1, was $step")
    }

    override fun copyOf(): RandomLongProgression {
        return RandomLongProgression(minimum, maximum, step, internalRandom)
    }

    override fun nextValue(arguments: Arguments): Long {
        return minimum + nextLong(0, (maximum - minimum) / step, true) * step
    }

    override fun toString(): String = "Long[$minimum -> $maximum] step $step"
}
