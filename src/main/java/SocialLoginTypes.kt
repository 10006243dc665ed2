/*
 * Maps each social login type to its provider name; the when has no else branch, so every type
 * needs its own case.
 */
package unnamed

import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

internal fun SocialLoginType.toProviderName(): String = when (this) {
    SocialLoginType.VK -> "vk"
    SocialLoginType.OK -> "ok"
    SocialLoginType.FB -> "facebook"
    SocialLoginType.YANDEX -> "yandex"
    SocialLoginType.GOOGLE -> "google"
    SocialLoginType.MAIL -> "mailru"
    SocialLoginType.SBERBID -> "sberbank"
}
