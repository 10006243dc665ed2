/*
 * Holds a plain token and an API v3 token, either of which may be null.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

import ru.melrivel.app2.components.models.token.DataApiV3Token

data class CodeConfirmedEntity(
    val token: String?,
    val tokenV3: DataApiV3Token?
)
