package ru.melrivel.app2.shared.appsettings.domain.usecase

import ru.melrivel.app2.components.cache.Cache

/**
 * VK Client ID
 *
 * @param keysCache хранилище ключей
 */
class GetVKClientIdUseCase(
    private val keysCache: Cache<String, String>
) {

    /**
     * No default here: returns null when "social_vk_token" has not been cached.
     */
    operator fun invoke() = keysCache.get("social_vk_token")
}
