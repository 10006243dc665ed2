package autoresponsecache

import ru.melrivel.app2.components.cache.Cache

/**
 * The cached autoresponse texts (the "cache_autoresponse_texts" cache); the scenarios that create or
 * disable an autoresponse empty it, so that the texts are read again for the changed state.
 */
class AutoresponseCache(private val texts: Cache<*, *>) {

    fun clearCache() = texts.clearAll()
}
