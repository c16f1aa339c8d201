/*
 * Random-choice Producer over a ShortArray: produce ignores its arguments and picks any element
 * with equal chance, throwing if the array is empty.
 */
package nb.rspsUtil.dropTable.util

import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResultImpl

@JvmInline
value class ShortArrayProducer(val shortArray: ShortArray): Producer<Short> {
    override fun produce(arguments: Arguments): ProducerResultImpl<Short> {
        return ProducerResultImpl(shortArray.random())
    }

    override fun toString(): String {
        return "ShortArrayProducer${shortArray.contentToString()}"
    }
}
