/*
 * Holds a produced value together with the Arguments recorded as used for it.
 */
package nb.rspsUtil.dropTable.bracket

import nb.util.arguments.Arguments

class ProducerResultContext<out R : Any>(
    val producedValue:R,
    val argumentsUsed:Arguments
)
