/*
 * Draws random Byte values as minimum plus a random whole number of steps. The Byte bounds are
 * widened to Int for the arithmetic, and the result is narrowed back with toByte.
 */
package nb.rspsUtil.dropTable.random.progression

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

class RandomByteProgression(minimum: Byte, maximum: Byte, val step: Int, random: Random = Random) : BaseRandom<Byte>(random) {
    /**
     * These initializers read the constructor parameters, not the properties, so bounds passed in
     * reverse order are swapped.
     */
    val minimum: Byte = minOf(minimum, maximum)
    val maximum: Byte = maxOf(minimum, maximum)

    init {
        if (step < 1) throw InvalidStep("Step must be at least 1, was $step")
    }

    override fun copyOf(): RandomByteProgression {
        return RandomByteProgression(minimum, maximum, step, internalRandom)
    }

    override fun nextValue(arguments: Arguments): Byte {
        return (minimum + nextInt(0, (maximum - minimum) / step, true) * step).toByte()
    }

    override fun toString(): String = "Byte[$minimum -> $maximum] step $step"
}
