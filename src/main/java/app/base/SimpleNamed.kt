/*
 * Gives every subclass a toString equal to its simple class name and a hashCode taken from that
 * string.
 */
package app.base

abstract class SimpleNamed {

    object Placeholder: SimpleNamed()

    object Marker: SimpleNamed()

    final override fun hashCode(): Int {
        return toString().hashCode()
    }

    final override fun toString(): String {
        return this::class.simpleName!!
    }

}
