/*
 * Producer over a float array, kept as an inline value class, that returns a uniformly random
 * element each call and ignores its arguments.
 */
package nb.rspsUtil.dropTable.util

import kotlin.random.Random
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResultImpl

@JvmInline value class FloatArrayProducer(val floatArray: FloatArray) : Producer<Float> {
    override fun produce(arguments: Arguments): ProducerResultImpl<Float> {
        // random fails with NoSuchElementException if the array is empty, and always uses the
        // global Random.Default.
        return ProducerResultImpl(floatArray.random(Random.Default))
    }

    override fun toString(): String {
        return "FloatArrayProducer${floatArray.contentToString()}"
    }
}
