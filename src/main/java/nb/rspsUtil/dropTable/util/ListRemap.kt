/*
 * Presents a read-only List whose element i is original[remapped[i]], so the index array can
 * reorder, repeat or leave out elements of the backing list without copying them. Indices are
 * checked once at construction and get does no further check; the search methods walk the view
 * through its own iteration.
 */
package nb.rspsUtil.dropTable.util

class ListRemap<T>(
    val original: List<T>,
    remapped: IntArray,
) : List<T> {

    /**
     * Copies the array so that later writes to the caller's array cannot point the view at indices
     * that were never checked.
     */
    val remapped = remapped.copyOf()

    init {
        // Example: for original [a, b, c], remapped [2, 0, 2] passes and gives the view [c, a, c],
        // while a 3 or -1 throws IndexNotValid.
        for (index in remapped) {
            if (index !in original.indices) {
                throw IndexNotValid("Index $index not valid. Must be in ${original.indices}")
            }
        }
    }

    override val size: Int = remapped.size

    /**
     * An index outside the view fails on the remapped array's own bounds check before original is
     * read.
     */
    override operator fun get(index: Int): T {
        return original[remapped[index]]
    }

    override fun toString(): String {
        return map { it }.toString()
    }

    override fun isEmpty(): Boolean {
        return remapped.isEmpty()
    }

    override fun contains(element: T): Boolean {
        if(isEmpty()) return false
        for(thing in this) {
            if(element == thing) {
                return true
            }
        }
        return false
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        if(isEmpty()) return false
        for(element in elements) {
            if(!contains(element)) {
                return false
            }
        }
        return true
    }

    override fun indexOf(element: T): Int {
        if(isEmpty()) return -1
        for((currentIndex, thing) in this.withIndex()) {
            if(element == thing) {
                return currentIndex
            }
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        if(isEmpty()) return -1
        var lastIndex: Int = -1
        for((currentIndex, thing) in this.withIndex()) {
            if(element == thing) {
                lastIndex = currentIndex
            }
        }
        return lastIndex
    }

    override fun iterator(): Iterator<T> {
        return BasicItr(this)
    }

    override fun listIterator(): ListIterator<T> {
        return BasicListItr(this)
    }

    override fun listIterator(index: Int): ListIterator<T> {
        return BasicListItr(this, index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<T> {
        if(fromIndex !in 0..size) throw IndexOutOfBoundsException("fromIndex ($fromIndex) not in range 0..$size")
        if(toIndex !in 0..size) throw IndexOutOfBoundsException("toIndex ($toIndex) not in range 0..$size")
        // Builds a new ArrayList, so the result does not follow later changes to original.
        val subList = ArrayList<T>()
        for(index in fromIndex until toIndex) {
            subList.add(this[index])
        }
        return subList
    }

    private class IndexNotValid(override val message: String) : Exception() {}

}
