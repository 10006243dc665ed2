/*
 * These are the outcomes sent over the mail auth bus: success with a token, error, or close.
 */
package ru.melrivel.app2.shared.socialauth.mailru.eventbus

sealed class MailMessage {
    data class Success(val token: String) : MailMessage()
    object Error : MailMessage()
    object Close : MailMessage()
}
