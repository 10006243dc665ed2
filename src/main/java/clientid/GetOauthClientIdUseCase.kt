package clientid

import ru.melrivel.app2.components.cache.Cache

/**
 * The app settings keys cache and the built-in value to use when a key is not configured there
 * (CaptchaTokenProvider reads a key from [config] and falls back to [defaultValue]).
 */
class GetOauthClientIdUseCase(
    @JvmField val config: Cache<String, String>,
    @JvmField val defaultValue: String
)
