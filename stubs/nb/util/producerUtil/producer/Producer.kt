// Stand-in for the maker's nb.util library (not available here), written from its callers in this project.
package nb.util.producerUtil.producer

import nb.util.arguments.Arguments

/**
 * Produces a value from the given arguments.
 */
interface Producer<out T> {
    fun produce(arguments: Arguments): ProducerResult<T>

    /** The value alone of [produce]. */
    fun produceRaw(arguments: Arguments): T = produce(arguments).valueProduced
}
