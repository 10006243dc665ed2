/*
 * Copies a collection into an Object array, in a fresh-array form and a caller-array form. Both
 * walk the iterator instead of trusting size. They grow the array by about half when more elements
 * arrive and trim or null-terminate it when fewer do.
 */
package kotlin.jvm.internal

/**
 * Every empty input gets this same zero-length array.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

@PublishedApi
internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY

    val iter = collection.iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // Reallocate
            var newSize = ((i * 3) + 1).ushr(1)
            // When this step cannot go past i, the size is capped at Int.MAX_VALUE - 2, and an
            // array already at the cap throws.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // The iterator ended before size, so the array is trimmed to the i elements read.
            if (!iter.hasNext()) return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun collectionToArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // Setting the first slot to null marks the end, as in Java's toArray(T[]).
        if (a.isNotEmpty()) a[0] = null
        return a
    }

    val iter = collection.iterator()
    if (!iter.hasNext()) {
        if (a.isNotEmpty()) a[0] = null
        return a
    }

    // A new array keeps the component type of the given one
    var result: Array<Any?> =
        if (size <= a.size) a
        else java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>

    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // Reallocate
            var newSize = ((i * 3) + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iter.hasNext()) {
                // The caller's array keeps its length, so a null after the last element marks the
                // end. A separately allocated array is trimmed to length i instead.
                if (result === a) {
                    a[i] = null // null-terminate
                    return a
                } else {
                    return result.copyOf(newSize = i)
                }
            }
        }
    }
}
