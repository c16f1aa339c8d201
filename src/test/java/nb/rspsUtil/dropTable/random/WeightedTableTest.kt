/*
 * Checks weighted random tables. Values are ordered by ascending weight, index, weight and chance
 * lookups agree with that order, draws follow the weights, and USE_WEIGHTS overrides work in both
 * the plain and the memoized table. It also covers the flat and percent modifiers and the
 * WeightException status raised for bad weight arrays.
 */
package nb.rspsUtil.dropTable.random

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class WeightedTableTest {
    private val items = listOf("junk", "rare", "common")
    /**
     * Paired index by index with items. They sum to 100, so each weight equals its percent chance.
     */
    private val weights = intArrayOf(90, 1, 9)

    @Test
    fun drawsByWeight() {
        val table = weightedRandomTableOf(90 to "junk", 1 to "rare", 9 to "common")
        // Values come back sorted by ascending weight, so index lookups follow that order rather
        // than the order of insertion.
        assertEquals(listOf("rare", "common", "junk"), table.values)
        assertEquals(1, table indexOf "common")
        assertEquals(90, table weightOf "junk")
        // 9 out of a total of 100 gives 9.0 percent.
        assertEquals(9.0, table chanceOf "common")
        val drops = table.nextValueMap(PRODUCE_AMOUNT(10000))
        // 90% of 10000 draws is about 9000, checked within 8500..9500.
        assertTrue(drops.getValue("junk") in 8500..9500, "$drops")
        assertEquals(10, table.nextValueList(PRODUCE_AMOUNT(10)).size)
    }

    @Test
    fun useWeightsSwapsInAValidSetOnly() {
        for (table in listOf(WeightedTable(items, weights), MemoizedWeightedTable(items, weights))) {
            // paired with values in order: rare, common, junk
            val swapped = table.nextValueMap(PRODUCE_AMOUNT(10000), USE_WEIGHTS(intArrayOf(90, 9, 1)))
            assertTrue(swapped.getValue("rare") in 8500..9500, "$table $swapped")
            // 90, 90, 1 repeats a weight, so the override is not used and junk keeps its 90.
            val ignored = table.nextValueMap(PRODUCE_AMOUNT(10000), USE_WEIGHTS(intArrayOf(90, 90, 1)))
            assertTrue(ignored.getValue("junk") in 8500..9500, "$table $ignored")
            // A copy draws with the table's own weights.
            val copied = table.copyOf().nextValueMap(PRODUCE_AMOUNT(10000))
            assertTrue(copied.getValue("junk") in 8500..9500, "$table $copied")
        }
        // The subclass exposes the protected memoized map so its size can be read.
        val memoized = object : MemoizedWeightedTable<String>(items, weights) { fun cached() = memoized.size }
        repeat(3) { memoized.nextValue(USE_WEIGHTS(intArrayOf(90, 9, 1))) }
        // Three draws with the same override leave two entries, so repeating that override adds no
        // more.
        assertEquals(2, memoized.cached())
    }

    @Test
    fun modifiersShiftTheRoll() {
        val table = RandomTable(items).toWeightedTable(weights)
        // +100 flat leaves only junk, the heaviest entry, being drawn.
        assertEquals(setOf("junk"), table.nextValueMap(PRODUCE_AMOUNT(500), FLAT_WEIGHT_MODIFIER(100.0)).keys)
        // A percent modifier of 10000 has the same effect.
        assertEquals(setOf("junk"), table.nextValueList(PRODUCE_AMOUNT(500), PERCENT_WEIGHT_MODIFIER(10000.0)).toSet())
    }

    @Test
    fun badWeightsThrowWithTheirStatus() {
        // 5 at indices 0 and 2 is reported as DuplicateWeight(0, 2). A 0 is reported as
        // InvalidWeight with its index. Two weights for three items give InvalidLength.
        val duplicate = assertFailsWith<WeightException> { WeightedTable(items, intArrayOf(5, 1, 5)) }
        assertEquals(WeightStatus.DuplicateWeight(0, 2).message, duplicate.message)
        val belowOne = assertFailsWith<WeightException> { WeightedTable(items, intArrayOf(5, 0, 2)) }
        assertEquals(WeightStatus.InvalidWeight(1).message, belowOne.message)
        val count = assertFailsWith<WeightException> { WeightedTable(items, intArrayOf(5, 1)) }
        assertEquals(WeightStatus.InvalidLength.message, count.message)
    }
}
