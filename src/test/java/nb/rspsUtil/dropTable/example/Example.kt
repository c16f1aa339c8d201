package nb.rspsUtil.dropTable.example

import nb.rspsUtil.dropTable.buildExclusiveTable
import nb.rspsUtil.dropTable.buildMultiRollTable
import nb.rspsUtil.dropTable.defaultKeys.Keys
import nb.rspsUtil.dropTable.util.toProducer
import nb.util.arguments.Arguments

/** The server's player, as the tables see it. */
data class Player(val name: String)

/** Builds a goblin's drop tables and rolls them a few times for a player. */
fun main() {
    /**
     * Brackets 100, 20 and 10 sum to 130, so the rare table comes up about 10/130 ≈ 7.7% of rolls,
     * the scimitar a quarter of those.
     */
    val goblin = buildExclusiveTable<Player, String>("goblin") {
        onSelect { println("  onSelect: ${it.target.name} got ${it.valueProduced} (main ${it.mainName}, sub ${it.subName}, extended ${it.extendedSubName})") }
        addProducer("coins".toProducer(), 100)
        addProducer("bones".toProducer()) // no weight: joins the highest bracket, beside the coins
        addProducer("bronze dagger".toProducer(), 20)
        table("rare", inherit = true) {
            weight(10)
            addProducer("rune scimitar".toProducer(), 1)
            addProducer("dragon med helm".toProducer(), 3)
        }
    }
    /**
     * Each entry rolls on its own, so one produce can give both, one or neither.
     */
    val extras = buildMultiRollTable<Player, String>("goblin extras") {
        onSelect { println("  onSelect: ${it.target.name} got ${it.valueProduced} from ${it.mainName}") }
        "ashes".toProducer() chance 50.0
        10.0 chance "clue scroll".toProducer()
    }

    val player = Player("Zezima")
    repeat(5) {
        // Every produce needs USE_TARGET; without it NoTargetFound is thrown.
        println("goblin dropped: " + goblin.produce(Arguments(Keys.USE_TARGET(player))).valueProduced)
        println("extras dropped: " + extras.produce(Arguments(Keys.USE_TARGET(player))).valueProduced)
    }
}
