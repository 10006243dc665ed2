package ru.melrivel.app2.shared.appsettings.domain.usecase

import ru.melrivel.app2.components.cache.Cache

/**
 * Ключ для AppsFlyer
 *
 * @param keysCache хранилище ключей
 * @param defaultKey ключ по умолчанию
 */
class GetAppsFlyerKeyUseCase(
    private val keysCache: Cache<String, String>,
    private val defaultKey: String
) {

    /**
     * Falls back to defaultKey when the cache has no "appsflyer_key" yet.
     */
    operator fun invoke() = keysCache.get("appsflyer_key") ?: defaultKey
}
