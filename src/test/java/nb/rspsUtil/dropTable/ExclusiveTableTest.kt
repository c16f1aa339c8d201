/*
 * Builds a goblin table with a seeded random, a nested inherited "rare" sub-table and an onSelect
 * hook that records each selection into seen. It then checks how drops split by bracket weight,
 * which names onSelect sees, USE_WEIGHTS overrides, and the failures for a missing target and an
 * empty builder.
 */
package nb.rspsUtil.dropTable

import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame
import kotlin.test.assertTrue
import nb.rspsUtil.dropTable.defaultKeys.Keys
import nb.rspsUtil.dropTable.exception.NoTargetFound
import nb.rspsUtil.dropTable.random.USE_WEIGHTS
import nb.rspsUtil.dropTable.util.toProducer
import nb.util.arguments.ArgumentKey
import nb.util.arguments.Arguments

class ExclusiveTableTest {
    private val player = "Zezima"
    /**
     * The onSelect hook in goblin() adds one entry here per selection: target, main name, sub
     * name, extended sub name and value, separated by spaces.
     */
    private val seen = mutableListOf<String>()

    private fun goblin() = buildExclusiveTable<String, String>("goblin") {
        random(Random(7))
        onSelect { seen += "${it.target} ${it.mainName} ${it.subName} ${it.extendedSubName} ${it.valueProduced}" }
        addProducer("coins".toProducer(), 90)
        addProducer("bones".toProducer())
        table("rare", inherit = true) {
            // The sub-table's weight of 10 is its bracket beside the 90. Rune scimitar is its only
            // entry, so it lands in about 10 rolls of 100.
            weight(10)
            addProducer("rune scimitar".toProducer(), 1)
        }
    }

    /**
     * Rolls 2000 times with the player as target and adds any extra argument pairs, such as a
     * USE_WEIGHTS override.
     */
    private fun rollMany(table: Table<String, String>, vararg extra: Pair<ArgumentKey<*>, Any>) =
        List(2000) { table.produce(Arguments(Keys.USE_TARGET(player), *extra)).valueProduced }

    @Test
    fun rollsOneValueByBracketWeight() {
        val drops = rollMany(goblin()).groupingBy { it }.eachCount()
        assertEquals(setOf("coins", "bones", "rune scimitar"), drops.keys)
        // coins and bones share the bracket of 90, out of 100
        assertTrue(drops.getValue("rune scimitar") in 100..320, "$drops")
        // Coins get about half of the 90 bracket, 2000 × 0.45 = 900, which lies inside 700..1100.
        // The scimitar gets 2000 × 0.10 = 200, inside 100..320.
        assertTrue(drops.getValue("coins") in 700..1100, "$drops")
    }

    @Test
    fun onSelectSeesTheNamesInsideANestedTable() {
        val table = goblin()
        // Rolls until the scimitar comes out and clears seen before each retry, so only the
        // selections of the last roll remain. The first of these comes from the inner table, the
        // last from the outer one.
        while (table.produce(Arguments(Keys.USE_TARGET(player))).valueProduced != "rune scimitar") seen.clear()
        // The extended sub name joins the outer and inner names with ">".
        assertEquals("Zezima goblin rare goblin>rare rune scimitar", seen.first())
        assertTrue(seen.last().endsWith("goblin rune scimitar"), "$seen")
    }

    @Test
    fun useWeightsReplacesTheBracketWeights() {
        // The 90 lands on the rare bracket, so the scimitar now takes about 1800 of 2000 rolls,
        // checked as above 1600.
        val drops = rollMany(goblin(), USE_WEIGHTS(intArrayOf(90, 10))).groupingBy { it }.eachCount()
        assertTrue(drops.getValue("rune scimitar") > 1600, "$drops")
    }

    @Test
    fun noTargetAndEmptyBuilder() {
        // Rolling without USE_TARGET throws NoTargetFound. A builder with no producers returns the
        // shared NO_TABLE instance.
        assertFailsWith<NoTargetFound> { goblin().produce(Arguments()) }
        assertSame<Any>(ExclusiveTable.NO_TABLE, buildExclusiveTable<String, String> { name("empty") })
    }
}
