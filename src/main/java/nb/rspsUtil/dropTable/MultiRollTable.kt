/*
 * Rolls every entry of the table on its own, possibly several times, and collects all successes
 * into one list instead of picking a single winner. Builder gathers producer and chance pairs
 * through chained or infix calls, and the constructor sorts them. produce gets the list from
 * produceRaw, then needs a target under Keys.USE_TARGET. It builds an OnSelectContext and runs
 * onSelect before it returns.
 */
package nb.rspsUtil.dropTable

import kotlin.random.Random
import nb.rspsUtil.dropTable.defaultKeys.Keys
import nb.rspsUtil.dropTable.exception.NoTargetFound
import nb.rspsUtil.dropTable.random.FLAT_WEIGHT_MODIFIER
import nb.rspsUtil.dropTable.random.PERCENT_WEIGHT_MODIFIER
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResult
import nb.util.producerUtil.producer.ProducerResultImpl

class MultiRollTable<T: Any, R: Any>(
    override val tableName: String,
    chancesAndItems: List<ProducerChancePair<R>>,
    val random: Random = Random,
    override val onSelect: (OnSelectContext<T, List<R>>) -> Unit = {}
): Table<T, List<R>> {

    // Sorted by ascending chance, so entries roll from lowest to highest and results come out in
    // that order; equal chances keep the order they were added in. sortedBy makes a new list, so
    // later changes to the builder's list don't reach a built table.
    val chancesAndItems = chancesAndItems.sortedBy { it.chance }

    companion object {
        /**
         * Empty placeholder: produceRaw on it always returns an empty list.
         */
        val NO_TABLE = MultiRollTable<Any, Any>(
            tableName = "NO_TABLE_PROVIDED",
            chancesAndItems = listOf()
        )
    }

    override fun produceRaw(arguments: Arguments): List<R> {
        val pickedValues = mutableListOf<R>()

        // Each entry is rolled this many times on its own, so with 3 an entry can add zero to
        // three values. Zero or a negative count gives an empty range, so nothing is rolled.
        val rollsPerItem = arguments.getOrDefault(Keys.ROLLS_PER_ITEM, 1)
        for (pcp in chancesAndItems) {
            for(i in 0 until rollsPerItem) {
                // Both modifiers are read again on every roll, with 0.0 passed as the fallback.
                val rollResult = pcp.chance.roll(
                    flatModifier = arguments.get(FLAT_WEIGHT_MODIFIER, 0.0),
                    percentModifier = arguments.get(PERCENT_WEIGHT_MODIFIER, 0.0).toPercent(),
                    random = random
                )
                if (rollResult) {
                    val produceResults: ProducerResult<R> = pcp.value.produce(arguments)
                    // Only the produced value is kept; the arguments in the nested result are
                    // dropped.
                    pickedValues += produceResults.valueProduced
                }
            }
        }

        return pickedValues
    }

    override fun produce(arguments: Arguments): ProducerResult<List<R>> {
        // Producers run before the target check, so nested producers and the random source have
        // already been used if NoTargetFound is thrown.
        val producedValues = produceRaw(arguments)

        val target = arguments[Keys.USE_TARGET<T>()] ?: throw NoTargetFound(this)

        // All three name fields get the table name, since no single entry is the pick.
        val selectContext = OnSelectContext<T, List<R>>(
            target = target,
            mainName = tableName,
            subName = tableName,
            extendedSubName = tableName,
            valueProduced = producedValues,
            argumentsUsed = arguments
        )
        // Runs once per produce call, even when the list is empty.
        onSelect(selectContext)

        return ProducerResultImpl(
            valueProduced = producedValues,
            argumentsUsed = arguments

        )
    }


    class Builder <T: Any, R : Any> (
        tableName: String = "NO_TABLE_NAME",
        @TableDSL onSelect: (OnSelectContext<T, List<R>>) -> Unit = {}
    ) {
        var onSelect = onSelect
        private val producerChancePairs: MutableList<ProducerChancePair<R>> = mutableListOf()
        @TableDSL
        var random: Random = Random
        @TableDSL
        var name : String = tableName

        @TableDSL
        fun random(random: Random): Builder<T, R> {
            this.random = random
            return this
        }

        @TableDSL
        fun name(newName: String): Builder<T, R> {
            name = newName
            return this
        }

        @TableDSL
        fun onSelect(block: (OnSelectContext<T, List<R>>) -> Unit): Builder<T, R> {
            onSelect = block
            return this
        }

        @TableDSL
        fun addProducer(chance: Chance, producer: Producer<R>): Builder<T, R> {
            // Adding order doesn't change rolling, because the constructor sorts again by chance.
            producerChancePairs += ProducerChancePair(producer, chance)
            return this
        }

        @TableDSL
        fun addProducer(chance: Double, producer: Producer<R>): Builder<T, R> {
            return addProducer(chance.toChance(), producer)
        }

        // These infix forms allow both `producer chance x` and `x chance producer`; each one hands
        // off to addProducer.
        @TableDSL
        infix fun Producer<R>.chance(pickChance: Chance): Builder<T, R> =
            addProducer(pickChance, this)


        @TableDSL
        infix fun Chance.chance(producer: Producer<R>): Builder<T, R> =
            addProducer(this, producer)

        @TableDSL
        infix fun Producer<R>.chance(pickChance: Double): Builder<T, R> =
            addProducer(pickChance, this)


        @TableDSL
        infix fun Double.chance(producer: Producer<R>): Builder<T, R> =
            addProducer(this, producer)


        fun build(): MultiRollTable<T, R> {
            return MultiRollTable(
                tableName = name,
                chancesAndItems = producerChancePairs,
                random = random,
                onSelect = this.onSelect
            )
        }
    }

}
