package ru.melrivel.app2.components.models.push

/**
 * A push token the server has registered (PushTokenRepository.sendTokenToServer's result).
 */
class PushToken(val token: String)
