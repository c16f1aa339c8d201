/*
 * Checks that integral random ranges are inclusive, that stepped progressions work across byte,
 * short, int and long, and that a copied random table given the same seed draws the same sequence.
 */
package nb.rspsUtil.dropTable.random

import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import nb.rspsUtil.dropTable.random.progression.InvalidStep
import nb.rspsUtil.dropTable.random.range.randTo
import nb.rspsUtil.dropTable.random.range.step

class RandomRangeTest {
    @Test
    fun rangesAreInclusiveAndProgressionsStep() {
        assertEquals((1..6).toSet(), 1.randTo(6).nextValueList(PRODUCE_AMOUNT(500)).toSet())
        // From -3 to 4 in steps of 3 gives -3, 0, 3. The next step, 6, is past the end.
        assertEquals(setOf<Byte>(-3, 0, 3), (-3).toByte().randTo(4).step(3).nextValueList(PRODUCE_AMOUNT(500)).toSet())
        // A range written high to low, 20 down to 10, still steps from 10 by 5: 10, 15, 20.
        assertEquals(setOf<Short>(10, 15, 20), 20.toShort().randTo(10).step(5).nextValueList(PRODUCE_AMOUNT(500)).toSet())
        assertEquals(setOf(0, 4, 8), 0.randTo(10).step(4).nextValueList(PRODUCE_AMOUNT(500)).toSet())
        assertEquals(setOf(5L, 105L), 5L.randTo(105L).step(100L).nextValueList(PRODUCE_AMOUNT(500)).toSet())
        // A step of zero is refused with InvalidStep.
        assertFailsWith<InvalidStep> { 1.randTo(6).step(0) }
    }

    @Test
    fun copyOfAndReplaceRandom() {
        val table = randomTableOf("a", "b", "c", "d")
        // The original and the copy each get a seed of 42 after copying, so they must be equal and
        // their next 20 draws must match.
        table.replaceRandom(Random(42))
        val copy = table.copyOf()
        copy.replaceRandom(Random(42))
        assertEquals(table, copy)
        assertEquals(table.nextValueList(PRODUCE_AMOUNT(20)), copy.nextValueList(PRODUCE_AMOUNT(20)))
    }
}
