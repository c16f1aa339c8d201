// Stand-in for the maker's nb.util library (not available here), written from its callers in this project.
package nb.util.arguments

/**
 * A mutable map of [ArgumentKey]s to their values.
 */
class Arguments(vararg pairs: Pair<ArgumentKey<*>, Any>) {

    private val values: MutableMap<ArgumentKey<*>, Any> = mutableMapOf(*pairs)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: ArgumentKey<T>): T? = values[key] as T?

    operator fun <T> get(key: ArgumentKey<T>, default: T): T = get(key) ?: default

    fun <T> getOrDefault(key: ArgumentKey<T>, default: T): T = get(key, default)

    operator fun <T : Any> set(key: ArgumentKey<T>, value: T) {
        values[key] = value
    }

    fun <T : Any> putIfAbsent(key: ArgumentKey<T>, value: T) {
        values.putIfAbsent(key, value)
    }

    /** A new Arguments holding these entries, with the given pairs set over them. */
    fun copyOf(vararg pairs: Pair<ArgumentKey<*>, Any>): Arguments =
        Arguments(*values.toList().toTypedArray(), *pairs)
}
