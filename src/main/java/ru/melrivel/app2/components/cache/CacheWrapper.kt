package ru.melrivel.app2.components.cache

/**
 * A quick cache in front of a persistent one: reads take the quick cache first and fall back to
 * the persistent one, writes and clears go to both (CombineCache).
 */
class CacheWrapper<K, V>(
    cache: Cache<K, V>,
    persistentCache: Cache<K, V>,
) : Cache<K, V> by CombineCache(cache, persistentCache)
