/*
 * Joins two caches of the same types. Reads prefer origin and fall back to combine, while writes
 * and clears go to both. For each key, observe keeps one MediatorLiveData in observeMap and reuses
 * it, so all observers of a key share it. The mediator re-emits origin's values, and values
 * arriving from combine are written into origin.
 */
package ru.melrivel.app2.components.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.ConcurrentHashMap

internal class CombineCache<K, V>(
    private val origin: Cache<K, V>,
    private val combine: Cache<K, V>
) : Cache<K, V> {

    private val observeMap: ConcurrentHashMap<K, LiveData<V>> = ConcurrentHashMap()

    override fun clear(key: K?) {
        // A null key skips observeMap, because ConcurrentHashMap rejects null keys, but it is
        // still passed to both caches.
        key?.let {
            observeMap.remove(key)
        }
        origin.clear(key)
        combine.clear(key)
    }

    override fun clearAll() {
        observeMap.clear()
        origin.clearAll()
        combine.clearAll()
    }

    override fun get(key: K): V? {
        // A null from origin, stored or absent, falls through to combine.
        return origin.get(key) ?: combine.get(key)
    }

    override fun observe(key: K): LiveData<V> {
        return observeMap.getOrPut(key) {
            MediatorLiveData<V>().apply {
                var isFirst = true
                // The mediator follows the origin; an empty first value is left for the combine source
                addSource(origin.observe(key)) { value ->
                    if (isFirst) {
                        isFirst = false
                        if (value == null) return@addSource
                    }
                    this.value = value
                }
                // Values from the combine source are written into the origin cache
                addSource(combine.observe(key)) { value ->
                    origin.set(key, value)
                }
            }
        }
    }

    override fun set(key: K, value: V?) {
        origin.set(key, value)
        combine.set(key, value)
    }
}
