/*
 * Builds a multi-roll table in which each entry rolls its own chance, declared through both orders
 * of the infix chance form and through addProducer. It checks the produced lists, the onSelect
 * hook, ROLLS_PER_ITEM, and the flat and percent modifiers.
 */
package nb.rspsUtil.dropTable

import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import nb.rspsUtil.dropTable.defaultKeys.Keys
import nb.rspsUtil.dropTable.exception.NoTargetFound
import nb.rspsUtil.dropTable.random.FLAT_WEIGHT_MODIFIER
import nb.rspsUtil.dropTable.random.PERCENT_WEIGHT_MODIFIER
import nb.rspsUtil.dropTable.util.toProducer
import nb.util.arguments.Arguments

class MultiRollTableTest {
    /**
     * Holds the last list handed to onSelect, which is compared with the result of the last
     * produce.
     */
    private var selected: List<String>? = null

    private val table = buildMultiRollTable<String, String>("extras") {
        random(Random(3))
        onSelect { selected = it.valueProduced }
        "ashes".toProducer() chance 100.0
        40.0 chance "clue".toProducer()
        // A 0.01% entry: only the flat modifier in rollsPerItemAndModifiers makes the pet certain.
        addProducer(0.01, "pet".toProducer())
    }

    @Test
    fun eachEntryRollsItsOwnChance() {
        val drops = List(1000) { table.produce(Arguments(Keys.USE_TARGET("Zezima"))).valueProduced }
        assertTrue(drops.all { "ashes" in it })
        // 40% of 1000 rolls is about 400, checked within 300..500.
        assertTrue(drops.count { "clue" in it } in 300..500)
        assertEquals(drops.last(), selected)
    }

    @Test
    fun rollsPerItemAndModifiers() {
        // ROLLS_PER_ITEM(3) rolls each entry three times, so the certain ashes appear three times.
        val thrice = table.produce(Arguments(Keys.USE_TARGET("Zezima"), Keys.ROLLS_PER_ITEM(3))).valueProduced
        assertEquals(3, thrice.count { it == "ashes" })
        val flat = table.produce(Arguments(Keys.USE_TARGET("Zezima"), FLAT_WEIGHT_MODIFIER(100.0))).valueProduced
        // A flat +100 makes every entry certain. The expected order pet, clue, ashes runs from the
        // lowest to the highest base chance.
        assertEquals(listOf("pet", "clue", "ashes"), flat)
        repeat(200) {
            // Raising 40 by 150% gives 40 + 60 = 100, so the clue must appear in all 200 rolls.
            val doubled = table.produce(Arguments(Keys.USE_TARGET("Zezima"), PERCENT_WEIGHT_MODIFIER(150.0))).valueProduced
            assertTrue("clue" in doubled)
        }
    }

    @Test
    fun noTargetThrows() {
        assertFailsWith<NoTargetFound> { table.produce(Arguments()) }
    }
}
