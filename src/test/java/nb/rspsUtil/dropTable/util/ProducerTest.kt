/*
 * Checks the toProducer conversions. A single value yields itself, and primitive and object arrays
 * yield their elements at random. Arrays and lists of producers become a producer that draws from
 * them, a one-element list gives back its producer, and an empty list gives an EmptyProducer that
 * fails to produce.
 */
package nb.rspsUtil.dropTable.util

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertIs
import kotlin.test.assertSame
import nb.rspsUtil.dropTable.random.RandomTable
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer

class ProducerTest {
    /**
     * Collects the distinct values of 500 produces, enough for each small set to show up in full.
     */
    private fun <T> Producer<T>.many() = List(500) { produce(Arguments()).valueProduced }.toSet()

    @Test
    fun valuesAndArraysBecomeProducers() {
        assertEquals(setOf("coins"), "coins".toProducer().many())
        assertEquals(setOf(1, 2, 3), intArrayOf(1, 2, 3).toProducer().many())
        assertEquals(setOf(1.5, 2.5), arrayOf(1.5, 2.5).toProducer().many())
        val strings = arrayOf("a", "b").toProducer()
        assertIs<RandomTable<String>>(strings)
        assertEquals(setOf("a", "b"), strings.many())
        // An array of producers yields the producers themselves as values, which is why the result
        // is compared with inner.toSet().
        val inner = arrayOf<Producer<String>>("a".toProducer(), "b".toProducer())
        val producers = inner.toProducer()
        assertIs<CollectionProducer<*>>(producers)
        assertEquals(inner.toSet(), producers.many())
    }

    @Test
    fun collectionsOfProducers() {
        val one = "a".toProducer()
        // A one-element list returns that same producer with no wrapper.
        assertSame(one, listOf(one).toProducer())
        assertEquals(setOf("a", "b"), listOf(one, "b".toProducer()).toProducer().many())
        val empty = emptyList<Producer<String>>().toProducer()
        assertIs<EmptyProducer<String>>(empty)
        assertFails { empty.produce(Arguments()) }
    }
}
