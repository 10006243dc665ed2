/*
 * A generic cache repository that passes every call unchanged to the wrapped cache, which holds
 * all the state.
 */
package ru.melrivel.app2.shared.cache.vacancy

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.cache.Cache

open class VacancyCacheRepositoryImpl<K, V>(private val cache: Cache<K, V>): VacancyCacheRepository<K, V> {

    /**
     * Values are nullable because a key may have no cached entry.
     */
    override fun observe(key: K): LiveData<V?> = cache.observe(key)

    override fun get(key: K): V? = cache.get(key)

    override fun set(key: K, value: V?) {
        cache.set(key, value)
    }

    override fun clear(key: K) {
        cache.clear(key)
    }

    override fun clearAll() {
        cache.clearAll()
    }
}
