/*
 * Forward-only iterator over a list by index; hasNext holds while currentIndex is below the list
 * size.
 */
package nb.rspsUtil.dropTable.util

internal class BasicItr<T>(private val dataToIterate: List<T>) : Iterator<T> {
    var currentIndex = 0

    override fun hasNext(): Boolean {
        return currentIndex + 1 <= dataToIterate.size
    }

    override fun next(): T {
        return dataToIterate[currentIndex++]
    }
}
