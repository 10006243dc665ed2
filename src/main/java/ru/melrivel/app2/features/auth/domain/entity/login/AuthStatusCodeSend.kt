/*
 * Pairs a nullable login status with an optional CodeSentEntity and an optional password hint,
 * both defaulting to null.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

data class AuthStatusCodeSend(
    val status: TryLoginStatus?,
    val codeSentEntity: CodeSentEntity? = null,
    val passwordHint: String? = null
)
