/*
 * Resolves the Facebook client id from the keys cache, falling back to a bundled string resource.
 */
package ru.melrivel.app2.shared.appsettings.utils

import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.shared.appsettings.R

class FacebookClientIdProvider(
    private val keysCache: Cache<String, String>,
    private val resourcesManager: ResourcesManager
) {

    fun provide(): String {
        // A cached value that is null or blank counts as absent, so either case returns the
        // resource value.
        val tokenV2 = keysCache.get("social_facebook_token")?.takeIf { !it.isBlank() }
        return tokenV2 ?: resourcesManager.getString(R.string.facebook_api_key_v2)
    }
}
