/*
 * Relays mail sign-in messages in memory.
 */
package ru.melrivel.app2.shared.bus.mail

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class MailAuthBusImpl : MailAuthBus {

    /**
     * Serialized so onNext calls from several threads are delivered one at a time; subscribers get
     * only messages sent after they subscribe.
     */
    private val bus: Subject<MailMessage> = PublishSubject.create<MailMessage>().toSerialized()

    override fun sendMessage(message: MailMessage) {
        bus.onNext(message)

    }

    override fun observeMessages(): Observable<MailMessage> {
        return bus
    }

}
