package ru.melrivel.app2.shared.appsettings.domain.usecase

import ru.melrivel.app2.components.cache.Cache

/**
 * Ключ для Яндекс AppMetrica
 *
 * @param keysCache хранилище ключей
 * @param defaultKey ключ по умолчанию
 */
class GetYandexAppMetricaKeyUseCase(
    private val keysCache: Cache<String, String>,
    private val defaultKey: String
) {

    /**
     * Falls back to defaultKey when "yandex_app_token" is absent.
     */
    operator fun invoke() = keysCache.get("yandex_app_token") ?: defaultKey
}
