/*
 * Holds a LongArray and, on each produce call, returns one of its elements picked uniformly at
 * random, ignoring the arguments; an empty array throws.
 */
package nb.rspsUtil.dropTable.util

import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResultImpl

@JvmInline
value class LongArrayProducer(val longArray: LongArray): Producer<Long> {
    override fun produce(arguments: Arguments): ProducerResultImpl<Long> {
        return ProducerResultImpl(longArray.random())
    }

    override fun toString(): String {
        return "LongArrayProducer${longArray.contentToString()}"
    }
}
