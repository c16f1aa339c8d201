/*
 * Carries what an onSelect callback receives: the target, the names, the produced value and the
 * arguments used.
 */
package nb.rspsUtil.dropTable

import nb.util.arguments.Arguments

class OnSelectContext<T: Any, R: Any>(
    val target: T,
    val mainName: String,
    val subName: String,
    val extendedSubName: String,
    val valueProduced: R,
    val argumentsUsed: Arguments
)
