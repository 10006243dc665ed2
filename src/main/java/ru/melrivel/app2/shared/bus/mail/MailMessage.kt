/*
 * Outcome of mail sign-in: a token on success, or a bare error.
 */
package ru.melrivel.app2.shared.bus.mail

sealed class MailMessage {

    data class Success(val token: String) : MailMessage()

    object Error : MailMessage()

}
