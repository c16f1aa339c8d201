/*
 * Two-way list iterator driven by one cursor that may start mid-list; next reads then advances and
 * previous steps back then reads, so calling next then previous returns the same element twice.
 */
package nb.rspsUtil.dropTable.util

internal class BasicListItr<T>(private val dataToIterate: List<T>, var currentIndex: Int = 0) : ListIterator<T> {
    override fun hasNext(): Boolean {
        return currentIndex + 1 <= dataToIterate.size
    }

    override fun nextIndex(): Int {
        return currentIndex
    }

    override fun next(): T {
        return dataToIterate[currentIndex++]
    }

    override fun hasPrevious(): Boolean {
        return currentIndex - 1 >= 0
    }

    override fun previousIndex(): Int {
        // Returns -1 when the cursor sits at the start.
        return currentIndex - 1
    }

    override fun previous(): T {
        return dataToIterate[--currentIndex]
    }
}
