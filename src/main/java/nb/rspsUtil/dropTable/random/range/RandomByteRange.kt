/*
 * Random byte source over a range whose ends are sorted at construction, with sampling left to
 * BaseRandom's nextByte; copyOf shares the same Random instance.
 */
package nb.rspsUtil.dropTable.random.range

import kotlin.random.Random
import nb.rspsUtil.dropTable.random.BaseRandom
import nb.util.arguments.Arguments

class RandomByteRange(minimum: Byte, maximum: Byte, private val inclusive: Boolean, random: Random = Random) : BaseRandom<Byte>(random) {
    /**
     * Constructor arguments are reordered here, so (9, 3) becomes minimum 3, maximum 9.
     */
    val minimum: Byte = minOf(minimum, maximum)
    val maximum: Byte = maxOf(minimum, maximum)

    override fun copyOf(): RandomByteRange {
        return RandomByteRange(minimum, maximum, inclusive, internalRandom)
    }

    /**
     * The arguments are ignored; only the stored bounds and inclusivity matter.
     */
    override fun nextValue(arguments: Arguments): Byte {
        return nextByte(minimum, maximum, inclusive)
    }

    override fun toString(): String = "Byte[$minimum -> $maximum${if (inclusive) "]" else ")"}"
}
