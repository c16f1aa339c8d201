/*
 * Producer that never yields a value: produce always throws, which is why its return type is
 * Nothing.
 */
package nb.rspsUtil.dropTable.util

import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer

class EmptyProducer<T> : Producer<T> {
    override fun produce(arguments: Arguments): Nothing {
        throw Exception("Empty Producer")
    }

    override fun toString(): String {
        return "EmptyProducer"
    }
}
