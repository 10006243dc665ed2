/*
 * Backs a map's entry set by handing membership and removal to the builder reached through the
 * cast to MapBuilderEntries. Removal deletes a key only when the entry's value equals the stored
 * one.
 */
package app.collections.entries

import kotlin.collections.builders.MapBuilderEntries

abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    @Suppress("UNCHECKED_CAST")
    final override fun contains(element: E): Boolean {
        return (this as MapBuilderEntries<K, V>).b.i(element)
    }

    // Removes the entry only when the stored value for its key matches.
    final override fun remove(element: E): Boolean {
        val builder = (this as MapBuilderEntries<K, V>).b
        builder.g()
        val key = element.key
        val index = builder.m(key)
        // A negative index from m means the key is absent, so nothing is removed.
        if (index < 0) return false
        val values = builder.c!!
        // An entry (a, 2) against a stored (a, 1) leaves the map unchanged and returns false.
        if (values[index] != element.value) return false
        builder.r(index)
        return true
    }
}
