/*
 * Pairs a nullable string token with a nullable DataApiV3Token.
 */
package auth.login.models

import ru.melrivel.app2.components.models.token.DataApiV3Token

data class CodeConfirmedEntity(
    val token: String?,
    val tokenV3: DataApiV3Token?
)
