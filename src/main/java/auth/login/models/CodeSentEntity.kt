/*
 * Lists the logins that were sent, alongside the pause before the next attempt.
 */
package auth.login.models

import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity

data class CodeSentEntity(
    val sentLogins: List<SentLoginEntity>,
    val pauseUntilNextAttempt: Int
)
