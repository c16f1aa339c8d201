package nb.rspsUtil.dropTable

import kotlin.random.Random
import nb.rspsUtil.dropTable.defaultKeys.Keys
import nb.rspsUtil.dropTable.exception.NoTargetFound
import nb.rspsUtil.dropTable.random.MemoizedWeightedTable
import nb.rspsUtil.dropTable.util.mutableListToProducer
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResult
import nb.util.producerUtil.producer.ProducerResultImpl

/**
 * Represents an exclusive table of producers.
 *
 * @param T The type of the target entity.
 * @param R The type of value produced.
 * @property tableName The name of the table.
 * @property onSelect The lambda function to be executed when a value is selected.
 * @param random The random number generator.
 * @property table The weighted table of producers.
 */
open class ExclusiveTable<T : Any, R : Any>(
    override val tableName: String,
    weights: IntArray,
    producers: List<Producer<R>>,
    random: Random = Random,
    override val onSelect: OnSelectLambda<T, R> = {},
) : Table<T, R> {

    protected val table: MemoizedWeightedTable<Producer<R>> = MemoizedWeightedTable(producers, weights, random)

    override fun produce(arguments: Arguments): ProducerResult<R> {
        // putIfAbsent keeps the outermost table's name and instance when nested tables run with
        // the same arguments.
        arguments.putIfAbsent(Keys.MAIN_NAME, tableName)
        arguments.putIfAbsent(Keys.USE_TABLE, this)
        // Overwritten at every level, so it names the table currently producing.
        arguments[Keys.SUB_NAME] = tableName
        // Builds a path of table names. A top table "Boss" stores "Boss", and a nested "Rare" then
        // stores "Boss>Rare". A nested table with the same name as the main table restarts the
        // path.
        val exSubName = if (arguments[Keys.MAIN_NAME] == tableName) {
            tableName
        } else {
            arguments.getOrDefault(Keys.EXTENDED_SUB_NAME, "") + ">" + tableName
        }
        arguments[Keys.EXTENDED_SUB_NAME] = exSubName

        // The target is checked before any roll, so a missing target throws without drawing from
        // the weighted table.
        val target: T = arguments[Keys.USE_TARGET()] ?: throw NoTargetFound(this)
        // Two stages: the weighted pick chooses a whole weight bracket, and that bracket's
        // producer then yields the value. Nested tables are producers, so they run inside this
        // call and their onSelect fires before this one's.
        val producedBracketResult = table.produce(arguments)
        val producedValueResult = producedBracketResult.valueProduced.produce(arguments)
        val valueProduced = producedValueResult.valueProduced

        // MAIN_NAME and SUB_NAME are read back after producing, so changes a nested table makes to
        // the shared arguments show here. exSubName is the value computed above.
        onSelect(
            OnSelectContext(
                target,
                arguments.getOrDefault(Keys.MAIN_NAME, tableName),
                arguments.getOrDefault(Keys.SUB_NAME, tableName),
                exSubName,
                valueProduced,
                arguments
            )
        )
        return ProducerResultImpl(
            valueProduced = producedValueResult.valueProduced,
            argumentsUsed = producedValueResult.argumentsUsed
        )
    }

    override fun toString() = "ExclusiveTable($tableName)"

    companion object {

        /**
         * Has no weights or producers. build returns this shared instance when nothing was added.
         */
        val NO_TABLE: ExclusiveTable<Any, Any> = ExclusiveTable<Any, Any>("NO_TABLE_PROVIDED", intArrayOf(), listOf())
    }

    /**
     * Builder class for creating an ExclusiveTable instance.
     *
     * @param T The type of the target entity.
     * @param R The type of value produced.
     * @param tableName The name of the table.
     * @property onSelect The lambda function to be executed when a value is selected.
     */
    open class Builder<T : Any, R : Any>(
        tableName: String = "NO_TABLE_NAME",
        @TableDSL var onSelect: OnSelectLambda<T, R> = {},
    ) {
        @TableDSL
        var random: Random = Random

        @TableDSL
        var name: String = tableName

        @TableDSL
        private val weightToProducer = mutableMapOf<Int, MutableList<Producer<R>>>()

        /**
         * Sets the random number generator.
         *
         * @param newRandom The random number generator.
         * @return The builder instance.
         */
        @TableDSL
        fun random(newRandom: Random): Builder<T, R> = apply { this.random = newRandom }

        /**
         * Sets the name of the table.
         *
         * @param newName The name of the table.
         * @return The builder instance.
         */
        @TableDSL
        fun name(newName: String): Builder<T, R> = apply { this.name = newName }

        /**
         * Adds a weighted producer to the table.
         *
         * @param producer The producer to add.
         * @param weight The weight of the producer.
         * @return The builder instance.
         */
        @TableDSL
        fun addProducer(producer: Producer<R>, weight: Int = 0): Builder<T, R> = apply {
            // Producers with equal weight share one bracket. Weight 0 means no weight was given.
            weightToProducer.putIfAbsent(weight, mutableListOf())
            weightToProducer[weight]!! += producer
        }

        /**
         * Creates a new weighted nested table.
         *
         * @param tableName The name of the table.
         * @param inherit Whether the nested table takes over this builder's onSelect.
         * @param block The lambda function to build the table.
         * @return The builder instance.
         */
        @TableDSL
        fun table(
            tableName: String = "NO_TABLE_NAME",
            inherit: Boolean = false,
            block: BuilderWrapper<T, R>.() -> Unit,
        ): Builder<T, R> = apply {
            val builder = BuilderWrapper<T, R>(tableName)
            // The builder's current onSelect is copied now. Later onSelect calls on this builder
            // do not reach the nested table.
            if (inherit) {
                builder.onSelect(onSelect)
            }
            // The nested table is built first and added under its own weight. An unset weight of 0
            // puts it in the top bracket.
            val (weight, table) = builder.apply(block).buildWeighted()
            addProducer(table, weight)
        }

        /**
         * Sets the lambda function to be executed when a value is selected.
         *
         * @param block The lambda function to be executed when a value is selected.
         * @return The builder instance.
         */
        @TableDSL
        fun onSelect(block: OnSelectLambda<T, R>): Builder<T, R> = apply { this.onSelect = block }

        /**
         * Builds the ExclusiveTable instance.
         *
         * @return The ExclusiveTable instance.
         */
        fun build(): Table<T, R> {
            if (weightToProducer.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                return NO_TABLE as Table<T, R>
            }
            // Example: weights {0, 5, 20} give max 20. If only weight 0 was used, max becomes 1,
            // so the unweighted producers still get a nonzero bracket.
            var max = weightToProducer.keys.maxOrNull()!!
            if (max == 0) {
                max = 1
            }
            // Needed when max was raised from 0 to 1 and no such bracket exists yet.
            weightToProducer.putIfAbsent(max, mutableListOf())
            // Producers without a weight join the highest weight bracket
            if (weightToProducer[0] != null) {
                weightToProducer[max]!!.addAll(weightToProducer[0]!!)
                weightToProducer.remove(0)
            }

            // Sorting makes weightArray[i] and producers[i] refer to the same bracket.
            val sorted = weightToProducer.toSortedMap()
            val weightArray = sorted.keys.toIntArray()
            // Each bracket's list is folded into one producer.
            val producers = sorted.values.map { it.mutableListToProducer() }
            return ExclusiveTable(
                tableName = name,
                weights = weightArray,
                producers = producers,
                random = random,
                onSelect = onSelect
            )
        }

        /**
         * Wrapper class for the builder.
         *
         * @param T The type of the target entity.
         * @param R The type of value produced.
         * @param tableName The name of the table.
         * @param onSelect The lambda function to be executed when a value is selected.
         * @property weight The weight of the table.
         */
        @TableDSL
        class BuilderWrapper<T : Any, R : Any>(
            tableName: String,
            onSelect: OnSelectLambda<T, R> = {},
        ) : Builder<T, R>(tableName, onSelect) {
            // Read only by buildWeighted.
            @TableDSL
            var weight: Int = 0

            /**
             * Sets the weight of the table.
             *
             * @param newWeight The weight of the table.
             */
            @TableDSL
            fun weight(newWeight: Int) {
                this.weight = newWeight
            }

            /**
             * Builds the weighted table.
             *
             * @return A pair containing the weight and the built table.
             */
            @TableDSL
            fun buildWeighted(): Pair<Int, Table<T, R>> = weight to build()
        }
    }
}
