/*
 * Carries mail sign-in outcomes from senders to observers.
 */
package ru.melrivel.app2.shared.bus.mail

import io.reactivex.Observable

interface MailAuthBus {
    fun sendMessage(message: MailMessage)

    fun observeMessages(): Observable<MailMessage>
}
