package nb.rspsUtil.dropTable

import nb.util.producerUtil.producer.Producer

/**
 * Builds an exclusive table.
 *
 * @param T The type of the target entity.
 * @param R The type of the result.
 * @param tableName The name of the table.
 * @param block The block to define the table using the builder.
 * @return The built exclusive table.
 */
fun <T : Any, R : Any> buildExclusiveTable(
    tableName: String = "NO_TABLE_NAME",
    block: ExclusiveTable.Builder<T, R>.() -> Unit,
): Table<T, R> {
    val tableBuilder = ExclusiveTable.Builder<T, R>(tableName)
    tableBuilder.apply(block)
    // An empty block returns the shared NO_TABLE rather than a new table.
    return tableBuilder.build()
}

/**
 * Builds a multi-roll table.
 *
 * @param T The type of the target entity.
 * @param R The type of the result.
 * @param tableName The name of the table.
 * @param block The block to define the table using the builder.
 * @return The built multi-roll table.
 */
fun <T : Any, R : Any> buildMultiRollTable(
    tableName: String = "NO_TABLE_NAME",
    block: MultiRollTable.Builder<T, R>.() -> Unit,
): MultiRollTable<T, R> {
    val tableBuilder = MultiRollTable.Builder<T, R>(tableName)
    tableBuilder.apply(block)
    // build is not guarded the way the exclusive builder's is, so whatever
    // MultiRollTable.Builder.build returns is passed on.
    return tableBuilder.build()
}

fun Double.toPercent() = Percent(this)

/**
 * The value is a percentage on a 0–100 scale. 0.0 or anything above 100.0 fails Chance's require
 * checks with IllegalArgumentException.
 */
fun Double.toChance() = Chance(this)

/**
 * Extension function that creates a ProducerChancePair from a Producer and a chance.
 *
 * @param chance The chance of the ProducerChancePair to be created
 * @return A ProducerChancePair with the captured Producer and the input chance
 */
infix fun <T> Producer<T>.chance(chance: Chance): ProducerChancePair<T> = ProducerChancePair(this, chance)

/**
 * Shorthand for chance(Chance(value)). For example, producer chance 2.5 gives a 2.5% chance, under
 * the same range checks.
 */
infix fun <T> Producer<T>.chance(chance: Double): ProducerChancePair<T> = ProducerChancePair(this, chance.toChance())
