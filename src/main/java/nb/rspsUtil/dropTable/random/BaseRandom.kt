/*
 * Serves as a base for random producers. Subclasses supply the single-argument nextValue, and the
 * list, count-map and produce entry points all call it again and again with the same Arguments.
 * The range helpers draw from internalRandom, which replaceRandom can swap at any time. The batch
 * methods take how many values to draw from PRODUCE_AMOUNT.
 */
package nb.rspsUtil.dropTable.random

import kotlin.random.Random
import nb.rspsUtil.dropTable.util.increment
import nb.util.arguments.ArgumentKey
import nb.util.arguments.Arguments
import nb.util.producerUtil.producer.Producer
import nb.util.producerUtil.producer.ProducerResult
import nb.util.producerUtil.producer.ProducerResultImpl

abstract class BaseRandom<out T>(random: Random):Producer<T> {

    protected var internalRandom: Random = random

    protected fun nextByte(lowerBound:Byte, upperBound:Byte, inclusive:Boolean):Byte {
        // Bounds are widened to Int, so upperBound+1 cannot overflow a Byte when inclusive.
        // Random.nextInt throws if the resulting end is not above the start.
        return internalRandom.nextInt(lowerBound.toInt(), upperBound+(if(inclusive)1 else 0)).toByte()
    }

    protected fun nextShort(lowerBound:Short, upperBound:Short, inclusive:Boolean):Short {
        return internalRandom.nextInt(lowerBound.toInt(), upperBound+(if(inclusive)1 else 0)).toShort()
    }

    protected fun nextInt(lowerBound:Int, upperBound:Int, inclusive:Boolean):Int {
        // Drawing as a Long lets an inclusive Int.MAX_VALUE end become MAX_VALUE+1 without
        // wrapping.
        return internalRandom.nextLong(lowerBound.toLong(), upperBound.toLong()+(if(inclusive)1 else 0)).toInt()
    }

    protected fun nextLong(lowerBound:Long, upperBound:Long, inclusive: Boolean = false):Long {
        if(inclusive){
            if(upperBound == Long.MAX_VALUE && lowerBound == Long.MIN_VALUE){
                throw InclusiveOverflow("Cannot be inclusive when range is ${LongRange(Long.MIN_VALUE, Long.MAX_VALUE)} due to overflow")
            }
            // At Long.MAX_VALUE, the range is shifted down by one and the result shifted back up.
            // For example, lower 5 draws from [4, MAX) and then adds 1, giving [5, MAX].
            if(upperBound == Long.MAX_VALUE)
            return internalRandom.nextLong(lowerBound-1, upperBound)+1
        }
        return internalRandom.nextLong(lowerBound, upperBound+(if(inclusive)1 else 0))
    }

    protected fun nextFloat(lowerBound:Float, upperBound:Float):Float {
        // The upper bound is exclusive here and in nextDouble.
        return internalRandom.nextDouble(lowerBound.toDouble(), upperBound.toDouble()).toFloat()
    }

    protected fun nextDouble(lowerBound:Double, upperBound:Double):Double {
        return internalRandom.nextDouble(lowerBound, upperBound)
    }

    abstract fun nextValue(arguments: Arguments): T

    fun nextValue(vararg arguments: Pair<ArgumentKey<*>, Any>) = nextValue(Arguments(*arguments))

    open fun nextValueMap(arguments:Arguments):Map<@UnsafeVariance T, Int> {
        val valueMap = mutableMapOf<T, Int>()
        // PRODUCE_AMOUNT must be present, or !! throws. A value of zero or less yields an empty
        // map.
        val valuesToProduce = arguments[PRODUCE_AMOUNT]!!
        for(i in 0 until valuesToProduce){
            // Counts sum to the number of draws. For example, draws A, B, A give {A=2, B=1}.
            valueMap.increment(nextValue(arguments))
        }
        return valueMap
    }

    fun nextValueMap(vararg arguments: Pair<ArgumentKey<*>, Any>):Map<@UnsafeVariance T, Int> = nextValueMap(Arguments(*arguments))

    open fun nextValueList(arguments:Arguments):List<T> {
        val valuesToProduce = arguments[PRODUCE_AMOUNT]!!
        // A negative PRODUCE_AMOUNT makes the List constructor throw.
        return List(valuesToProduce){this.nextValue(arguments)}
    }

    fun nextValueList(vararg arguments: Pair<ArgumentKey<*>, Any>):List<T> = nextValueList(Arguments(*arguments))

    abstract fun copyOf():BaseRandom<T>

    fun replaceRandom(withRandom: Random) {
		internalRandom = withRandom
	}

    override fun produce(arguments: Arguments): ProducerResult<T> {
        return ProducerResultImpl(nextValue(arguments))
    }

	private class InclusiveOverflow(override val message: String):Exception()
}
