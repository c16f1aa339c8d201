/*
 * Holds a list of producers together with one set of Arguments.
 */
package nb.rspsUtil.dropTable.bracket

import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer

class ProducerImplContext<out R>(
    val producerList:List<Producer<R>>,
    val arguments: Arguments
)
