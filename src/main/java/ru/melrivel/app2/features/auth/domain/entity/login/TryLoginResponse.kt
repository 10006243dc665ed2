/*
 * Login attempt result: a nullable status plus optional plain and v3 tokens.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

import ru.melrivel.app2.components.models.token.DataApiV3Token

data class TryLoginResponse(
    val status: TryLoginStatus?,
    val token: String?,
    val tokenV3: DataApiV3Token?
)
