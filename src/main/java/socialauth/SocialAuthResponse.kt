/*
 * Result of a social login: two optional tokens and a new-registration flag.
 */
package socialauth

import ru.melrivel.app2.components.models.token.DataApiV3Token

data class SocialAuthResponse(
    val token: String?,
    val tokenV3: DataApiV3Token?,
    val newRegistration: Boolean
)
