/*
 * Maps each SocialLoginType to its provider name string; the when has no else branch, so a new
 * value will not compile until it is mapped here.
 */
@file:JvmName("SocialLoginTypeKt")

package ru.melrivel.app2.features.auth.ui.login

fun SocialLoginType.toSocialNameString(): String = when (this) {
    SocialLoginType.VK -> "vk"
    SocialLoginType.OK -> "ok"
    SocialLoginType.FB -> "fb"
    SocialLoginType.YANDEX -> "yandex"
    SocialLoginType.GOOGLE -> "google"
    SocialLoginType.MAIL -> "mailru"
    SocialLoginType.SBERBID -> "sberbank"
}
