/*
 * Carries a login attempt's status and its two tokens, any of which may be null.
 */
package auth.login.models

import ru.melrivel.app2.components.models.login.TryLoginStatus
import ru.melrivel.app2.components.models.token.DataApiV3Token

data class TryLoginResponse(
    val status: TryLoginStatus?,
    val token: String?,
    val tokenV3: DataApiV3Token?
)
