package nb.rspsUtil.dropTable.random

/**
 * Plain Exception subclass whose only data is the message it is given.
 */
class WeightException(message: String) : Exception(message)
