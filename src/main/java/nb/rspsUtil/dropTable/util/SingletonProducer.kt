/*
 * Producer that returns the same held value on every produce call and ignores the arguments;
 * toString embeds that value's text.
 */
package nb.rspsUtil.dropTable.util

import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResultImpl

class SingletonProducer<T: Any>(
    private val value: T
): Producer<T> {
    override fun produce(arguments: Arguments): ProducerResultImpl<T> {
        return ProducerResultImpl(value)
    }

    override fun toString(): String {
        return "SingletonProducer($value)"
    }
}
