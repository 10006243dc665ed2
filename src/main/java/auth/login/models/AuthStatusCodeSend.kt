/*
 * Holds a login attempt's status, plus sent-code details and a password hint, both null by
 * default.
 */
package auth.login.models

import ru.melrivel.app2.components.models.login.TryLoginStatus

data class AuthStatusCodeSend(
    val status: TryLoginStatus?,
    val codeSentEntity: CodeSentEntity? = null,
    val passwordHint: String? = null
)
