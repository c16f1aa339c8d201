/*
 * Inline value class wrapping a double array as a Producer, each produce call picking one element
 * uniformly at random and ignoring the arguments.
 */
package nb.rspsUtil.dropTable.util

import kotlin.random.Random
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResultImpl

@JvmInline value class DoubleArrayProducer(val doubleArray: DoubleArray) : Producer<Double> {
    override fun produce(arguments: Arguments): ProducerResultImpl<Double> {
        // An empty array makes random throw NoSuchElementException; Random.Default is used, so
        // results are not seedable here.
        return ProducerResultImpl(doubleArray.random(Random.Default))
    }

    override fun toString(): String {
        return "DoubleArrayProducer${doubleArray.contentToString()}"
    }
}
