/*
 * Producer that wraps a byte array in an inline value class and returns one uniformly chosen
 * element per call, regardless of its arguments.
 */
package nb.rspsUtil.dropTable.util

import kotlin.random.Random
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResultImpl

@JvmInline value class ByteArrayProducer(val byteArray: ByteArray) : Producer<Byte> {
    override fun produce(arguments: Arguments): ProducerResultImpl<Byte> {
        // Throws NoSuchElementException on an empty array, and draws from the shared default
        // Random rather than any injected one.
        return ProducerResultImpl(byteArray.random(Random.Default))
    }

    override fun toString(): String {
        return "ByteArrayProducer${byteArray.contentToString()}"
    }
}
