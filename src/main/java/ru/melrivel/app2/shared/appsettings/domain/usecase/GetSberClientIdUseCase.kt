package ru.melrivel.app2.shared.appsettings.domain.usecase

import ru.melrivel.app2.components.cache.Cache
import flags.FlagSource
import kotlinx.coroutines.runBlocking

/**
 * Класс получения ClientId Сбер
 * @param storage сториджа для получения ClientId из кэша
 * @param defaultClientId дефолтный id
 * @param dalbeNexChecker класс для проверки включения Сбер авторизации
 */
class GetSberClientIdUseCase(
    private val storage: Cache<String, String>,
    private val defaultClientId: String,
    private val dalbeNexChecker: FlagSource
) {
    /**
     * runBlocking blocks the calling thread until the flag update and cache read finish.
     */
    operator fun invoke(): String {
        return runBlocking {
            when {
                // When the flag is on, the constant id wins over any cached value; otherwise the
                // cached id is used, or defaultClientId if the cache has none.
                dalbeNexChecker.checkFlag() -> SBER_CLIENT_ID
                else -> storage.get(CACHE_KEY) ?: defaultClientId
            }
        }
    }

    private companion object {
        const val CACHE_KEY = "sberbank_client_id"
        const val SBER_CLIENT_ID = "YOUR_SBER_CLIENT_ID"
    }
}
