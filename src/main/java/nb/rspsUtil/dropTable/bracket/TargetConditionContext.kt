/*
 * Holds a target together with the Arguments recorded as used with it.
 */
package nb.rspsUtil.dropTable.bracket

import nb.util.arguments.Arguments

class TargetConditionContext<T : Any>(
    val target: T,
    val argumentsUsed:Arguments
)
