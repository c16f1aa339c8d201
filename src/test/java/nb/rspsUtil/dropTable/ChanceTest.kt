/*
 * Checks the percent-based chance type: which values it accepts when built, how it rolls with a
 * seeded random and with flat or percent modifiers, how it compares with other chances and plain
 * doubles, and that non-finite percents are rejected.
 */
package nb.rspsUtil.dropTable

import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ChanceTest {
    @Test
    fun chanceBoundsRollAndOrder() {
        // The two failing calls mark both limits: 0.0 and 100.1 are refused.
        assertFailsWith<IllegalArgumentException> { 0.0.toChance() }
        assertFailsWith<IllegalArgumentException> { 100.1.toChance() }
        assertTrue(100.0.toChance().roll(random = Random(1)))
        val rare = 1.0.toChance()
        // A 1% chance with +99 flat reaches 100 and passes. With -1 flat it reaches 0 and fails.
        assertTrue(rare.roll(flatModifier = 99.0))
        assertTrue(rare.roll(percentModifier = 10000.0.toPercent()))
        assertFalse(rare.roll(flatModifier = -1.0))
        assertTrue(rare < 50.0.toChance() && rare < 2.0)
    }

    @Test
    fun percentRefusesNaNAndInfinity() {
        assertFailsWith<IllegalArgumentException> { Double.NaN.toPercent() }
        assertFailsWith<IllegalArgumentException> { Double.POSITIVE_INFINITY.toPercent() }
    }
}
