/*
 * Bundles a long range, a value list and an int weight array.
 */
package nb.rspsUtil.dropTable.random

import nb.rspsUtil.dropTable.random.range.RandomLongRange

data class MemoizedValues<T>(
        val range:RandomLongRange,
        val valueList:List<T>,
        val weights:IntArray)
