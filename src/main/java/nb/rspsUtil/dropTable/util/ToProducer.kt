/*
 * Turns single values, collections or lists of producers, and boxed or primitive arrays into
 * Producer instances. Collections collapse to the smallest wrapper: empty, single element or
 * CollectionProducer. Boxed arrays dispatch on their reified element class. Numeric types go to
 * the primitive-array producers, Producer arrays go to CollectionProducer, and everything else
 * goes to randomTableOf.
 */
package nb.rspsUtil.dropTable.util

import nb.rspsUtil.dropTable.random.randomTableOf
import nb.util.producerUtil.producer.Producer

fun <T : Any> T.toProducer(): Producer<T> {
    return SingletonProducer(this)
}

/**
 * Empty gives EmptyProducer and a single element is returned itself, unwrapped. A collection that
 * is already a Producer is returned as it is, or as its first element when its size is 1. Only two
 * or more plain elements are wrapped in a CollectionProducer.
 */
fun <T> Collection<Producer<T>>.toProducer(): Producer<T> {
    return if (this.isEmpty()) {
        EmptyProducer<T>()
    } else if (this is Producer<*>){
        if (this.size == 1) this.first() else this as Producer<T>
    } else if (this.size == 1) {
        this.first()
    } else {
        CollectionProducer(this)
    }
}

/**
 * Same order of checks as the Collection version, using index access; for a list [a] the result is
 * a itself.
 */
fun <T> List<Producer<T>>.listToProducer(): Producer<T> {
    return if (this.isEmpty()) {
        EmptyProducer<T>()
    } else if (this is Producer<*>){
        if (this.size == 1) this[0] else this as Producer<T>
    } else if (this.size == 1) {
        this[0]
    } else {
        CollectionProducer(this)
    }
}

fun <T> MutableList<Producer<T>>.mutableListToProducer(): Producer<T> {
    return this.listToProducer()
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Array<T>.toProducer(): Producer<T> {
    // For Array<Int>, T::class is Int::class, so the array is unboxed to IntArray and handled by
    // IntArrayProducer.
    return when (T::class) {
        Byte::class -> {
            (this as Array<Byte>).toByteArray().toProducer() as Producer<T>
        }
        Short::class -> {
            (this as Array<Short>).toShortArray().toProducer() as Producer<T>
        }
        Int::class -> {
            (this as Array<Int>).toIntArray().toProducer() as Producer<T>
        }
        Long::class -> {
            (this as Array<Long>).toLongArray().toProducer() as Producer<T>
        }
        Float::class -> {
            (this as Array<Float>).toFloatArray().toProducer() as Producer<T>
        }
        Double::class -> {
            (this as Array<Double>).toDoubleArray().toProducer() as Producer<T>
        }
        Producer::class -> {//for array of Producer used as producer
            // Each element becomes the value of its own SingletonProducer before the list is
            // wrapped.
            CollectionProducer(this.map { SingletonProducer(it as Any) as Producer<T> }) as Producer<T>
        }
        else -> {
            /* primitive arrays have custom producers, everything else becomes a random table */
            randomTableOf(*this)
        }
    }
}

fun ByteArray.toProducer(): Producer<Byte> {
    return ByteArrayProducer(this)
}

fun ShortArray.toProducer(): Producer<Short> {
    return ShortArrayProducer(this)
}

fun IntArray.toProducer(): Producer<Int> {
    return IntArrayProducer(this)
}

fun LongArray.toProducer(): Producer<Long> {
    return LongArrayProducer(this)
}

fun FloatArray.toProducer(): Producer<Float> {
    return FloatArrayProducer(this)
}

fun DoubleArray.toProducer(): Producer<Double> {
    return DoubleArrayProducer(this)
}
