/*
 * Carries a social login result: two optional tokens and whether the account is newly registered.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

import ru.melrivel.app2.components.models.token.DataApiV3Token

data class SocialAuthResponse(
    val token: String?,
    val tokenV3: DataApiV3Token?,
    val newRegistration: Boolean
)
