package nb.rspsUtil.dropTable.util

import kotlin.random.Random
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResult

/**
 * Delegates each produce call to one producer from the collection, picked uniformly with the
 * default Random.
 */
class CollectionProducer<T>(val producers: Collection<Producer<T>>) : Producer<T> {
    override fun produce(arguments: Arguments): ProducerResult<T> {
        // Kotlin's random() throws NoSuchElementException when the collection is empty.
        return producers.random(Random.Default).produce(arguments)
    }

    override fun toString(): String {
        return "CollectionProducer$producers"
    }
}
