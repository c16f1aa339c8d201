// Stand-in for the maker's nb.util library (not available here), written from its callers in this project.
package nb.util.arguments

/**
 * A named, typed key of [Arguments].
 */
class ArgumentKey<T>(val name: String) {

    /** Pairs this key with a value, ready to be handed to [Arguments]. */
    operator fun invoke(value: T): Pair<ArgumentKey<T>, T> = this to value
}
