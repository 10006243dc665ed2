/*
 * Holds a non-null list of sent logins with a pause value before the next attempt.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

data class CodeSentEntity(
    val sentLogins: List<SentLoginEntity>,
    val pauseUntilNextAttempt: Int
)
