/*
 * Carries MailMessage events from senders to subscribers through one shared subject. Subscribers
 * get only the messages sent after they subscribe, since nothing is replayed.
 */
package ru.melrivel.app2.shared.socialauth.mailru.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Simple eventbus implementation
 *
 */
class MailAuthBusImpl : MailAuthBus {
    /**
     * toSerialized lets sendMessage be called from several threads while subscribers still receive
     * messages one at a time.
     */
    private val messageSubject: Subject<MailMessage> = PublishSubject.create<MailMessage>().toSerialized()

    override fun observeMessages(): Observable<MailMessage> {
        return messageSubject
    }

    override fun sendMessage(message: MailMessage) {
        messageSubject.onNext(message)
    }
}
