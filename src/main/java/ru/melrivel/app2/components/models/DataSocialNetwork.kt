/*
 * Constant names must equal API social type names, ignoring case.
 */
package ru.melrivel.app2.components.models

enum class DataSocialNetwork {
    VK,
    FACEBOOK,
    OK,
    YANDEX,
    MAILRU,
    GOOGLE,
    TWITTER,
    LINKEDIN,
}
