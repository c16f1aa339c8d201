/*
 * Shorthand builders: randTo turns two bounds, given in either order, into an inclusive random
 * range, and step turns such a range into a progression over that range's sorted minimum and
 * maximum.
 */
package nb.rspsUtil.dropTable.random.range

import nb.rspsUtil.dropTable.random.progression.RandomByteProgression
import nb.rspsUtil.dropTable.random.progression.RandomIntProgression
import nb.rspsUtil.dropTable.random.progression.RandomLongProgression
import nb.rspsUtil.dropTable.random.progression.RandomShortProgression

/**
 * Always inclusive, so 5.randTo(2) on bytes yields minimum 2, maximum 5, both reachable.
 */
fun Byte.randTo(other: Byte) = RandomByteRange(this, other, true)
fun RandomByteRange.step(step: Int) = RandomByteProgression(this.minimum, this.maximum, step)

fun Short.randTo(other: Short) = RandomShortRange(this, other, true)
fun RandomShortRange.step(step: Int) = RandomShortProgression(this.minimum, this.maximum, step)

fun Int.randTo(other: Int) = RandomIntRange(this, other, true)
fun RandomIntRange.step(step: Int) = RandomIntProgression(this.minimum, this.maximum, step)

fun Long.randTo(other: Long) = RandomLongRange(this, other, true)
/**
 * Unlike the Byte, Short and Int versions, the Long step size is itself a Long.
 */
fun RandomLongRange.step(step: Long) = RandomLongProgression(this.minimum, this.maximum, step)
