package ru.melrivel.app2.shared.appsettings.domain.usecase

import ru.melrivel.app2.components.cache.Cache

/**
 * Ключ для Captcha
 *
 * @param keysCache хранилище ключей
 * @param defaultKey ключ по умолчанию
 */
class GetCaptchaSiteKeyUseCase(
    private val keysCache: Cache<String, String>,
    private val defaultKey: String
) {

    /**
     * Falls back to defaultKey when "captcha_android_token" is absent.
     */
    operator fun invoke() = keysCache.get("captcha_android_token") ?: defaultKey
}
