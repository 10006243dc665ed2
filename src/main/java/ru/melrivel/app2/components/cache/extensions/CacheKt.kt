/*
 * Wraps the receiver as origin and the argument as combine in a CombineCache.
 */
@file:JvmName("CacheKt")

package ru.melrivel.app2.components.cache.extensions

import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.components.cache.CombineCache

fun <K, V> Cache<K, V>.combine(with: Cache<K, V>): Cache<K, V> {
    return CombineCache(this, with)
}
