// Stand-in for the maker's nb.util library (not available here), written from its callers in this project.
package nb.util.producerUtil.producer

import nb.util.arguments.Arguments

/**
 * What a [Producer] produced, and the arguments it used.
 */
interface ProducerResult<out T> {
    val valueProduced: T
    val argumentsUsed: Arguments
}
