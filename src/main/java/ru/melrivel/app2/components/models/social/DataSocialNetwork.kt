package ru.melrivel.app2.components.models.social

/**
 * Используется для указания социальной сети
 */
enum class DataSocialNetwork {
    /**
     * This is the fixed set of networks; adding one extends every exhaustive when over it.
     */
    VK, FACEBOOK, OK, YANDEX, MAILRU, GOOGLE, TWITTER, LINKEDIN, SBERBANK
}
