package nb.rspsUtil.dropTable.util

internal class BasicListItr<T>(private val dataToIterate: List<T>, var currentIndex: Int = 0) : ListIterator<T> {
    override fun hasNext(): Boolean {
        return currentIndex + 1 <= dataToIterate.size
    }

    override fun nextIndex(): Int {
        return currentIndex + 1
    }

    override fun next(): T {
        // After walking back past the start, move onto the first element again
        if (currentIndex == -1) currentIndex++
        return dataToIterate[currentIndex++]
    }

    override fun hasPrevious(): Boolean {
        return currentIndex - 1 >= -1
    }

    override fun previousIndex(): Int {
        return currentIndex - 1
    }

    override fun previous(): T {
        // After walking forward past the end, move back onto the last element
        if (currentIndex == dataToIterate.size) currentIndex--
        return dataToIterate[currentIndex--]
    }
}
