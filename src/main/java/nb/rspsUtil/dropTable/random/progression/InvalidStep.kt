/*
 * Exception subclass that adds nothing but passing its message on to Exception.
 */
package nb.rspsUtil.dropTable.random.progression

class InvalidStep(message: String) : Exception(message)
