/*
 * Pairs a producer with the chance used to roll for it.
 */
package nb.rspsUtil.dropTable

import nb.util.producerUtil.producer.Producer

data class ProducerChancePair<T>(
    val value: Producer<T>,
    val chance: Chance
)
