// Stand-in for the maker's nb.util library (not available here), written from its callers in this project.
package nb.util.producerUtil.producer

import nb.util.arguments.Arguments

class ProducerResultImpl<out T>(
    override val valueProduced: T,
    override val argumentsUsed: Arguments = Arguments(),
) : ProducerResult<T>
