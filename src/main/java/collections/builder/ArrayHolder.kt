/*
 * Base holder with two untyped fields whose meaning is left to subclasses. Only the no-argument
 * constructor gives buffer the two-slot int array that setPair needs.
 */
package collections.builder

abstract class ArrayHolder {
    @JvmField
    var text: Any? = null

    @JvmField
    var buffer: Any? = null

    constructor() {
        buffer = IntArray(2)
    }

    // Leaves the buffer unallocated for subclasses that keep other data in these fields.
    constructor(variant: Int)

    /**
     * Returns null for negative or equal values. Otherwise it writes into the shared buffer and
     * returns it, so the next call overwrites the same array.
     */
    fun setPair(first: Int, second: Int): IntArray? {
        if (first < 0 || second < 0 || first == second) return null
        val pair = buffer as IntArray
        pair[0] = first
        pair[1] = second
        return pair
    }

    fun getText(): String {
        return text as String? ?: throw UninitializedPropertyAccessException("text")
    }


    abstract fun lookupSlot(startIndex: Int): IntArray

    abstract fun lookupIndex(index: Int): IntArray
}
