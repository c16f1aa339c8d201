/*
 * Exposes a second index that an implementer reports as offending.
 */
package nb.rspsUtil.dropTable.random

interface ContainsSecondOffendingIndex {
    val secondOffendingIndex: Int
}
