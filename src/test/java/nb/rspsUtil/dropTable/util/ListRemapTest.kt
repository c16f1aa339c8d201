/*
 * Checks ListRemap, a view that shows a list in another order. It goes through its List members,
 * subList, a two-way list iterator and empty input, and checks that an index past the original
 * list fails.
 */
package nb.rspsUtil.dropTable.util

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ListRemapTest {
    @Test
    fun viewsTheListInAnotherOrder() {
        // Sorting by the paired keys 1, 2, 3, 4 picks "a", "b", "c", "a", so the view reads a, b,
        // c, a.
        val remap = sortedListRemap(listOf("c", "a", "b", "a"), intArrayOf(3, 1, 2, 4))
        assertEquals(listOf("a", "b", "c", "a"), remap.toList())
        assertEquals(4, remap.size)
        assertEquals("c", remap[2])
        assertTrue("b" in remap)
        // indexOf and lastIndexOf give positions in the view, not in the original list.
        assertEquals(0, remap.indexOf("a"))
        assertEquals(3, remap.lastIndexOf("a"))
        assertEquals(listOf("b", "c", "a"), remap.subList(1, 4))
        assertEquals(emptyList(), remap.subList(4, 4))
        val iterator = remap.listIterator()
        assertEquals(0, iterator.nextIndex())
        assertFalse(iterator.hasPrevious())
        assertEquals(listOf("a", "b", "c", "a"), List(4) { iterator.next() })
        // After four calls to next, previous walks back from the end, a then c. A following next
        // returns c again.
        assertEquals(listOf("a", "c"), List(2) { iterator.previous() })
        assertEquals("c", iterator.next())
        val empty = ListRemap(emptyList<String>(), intArrayOf())
        assertEquals(emptyList(), empty.subList(0, 0))
        assertNull(empty.findLast { true })
    }

    @Test
    fun anIndexOutsideTheOriginalThrows() {
        // Index 1 lies past the end of the one-element list.
        assertFails { ListRemap(listOf("a"), intArrayOf(0, 1)) }
    }
}
