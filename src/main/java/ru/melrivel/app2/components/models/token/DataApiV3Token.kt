package ru.melrivel.app2.components.models.token

/**
 * @property accessToken Access token
 * @property expiresIn Lifetime of an access token
 * @property signature Signature
 */
data class DataApiV3Token(
    val accessToken: String,
    val expiresIn: Long,
    val signature: String
)
