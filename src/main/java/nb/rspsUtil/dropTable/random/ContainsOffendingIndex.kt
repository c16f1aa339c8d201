/*
 * Exposes one index that an implementer reports as offending.
 */
package nb.rspsUtil.dropTable.random

interface ContainsOffendingIndex{
    val offendingIndex:Int
}
