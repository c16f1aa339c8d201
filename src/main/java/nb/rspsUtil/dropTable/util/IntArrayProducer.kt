/*
 * Wraps an IntArray as a Producer whose produce ignores its arguments and returns a uniformly
 * random element; an empty array makes produce throw.
 */
package nb.rspsUtil.dropTable.util

import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResultImpl

@JvmInline
value class IntArrayProducer(val intArray: IntArray): Producer<Int> {
    override fun produce(arguments: Arguments): ProducerResultImpl<Int> {
        return ProducerResultImpl(intArray.random())
    }

    override fun toString(): String {
        return "IntArrayProducer${intArray.contentToString()}"
    }
}
