/*
 * Implements the bus with a PublishSubject, so subscribers receive only messages sent after they
 * subscribe.
 */
package ru.melrivel.app2.shared.bus.bottommenu

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BottomViewBusImpl : BottomViewBus {

    /**
     * toSerialized makes concurrent onNext calls from different threads deliver one at a time.
     */
    private val bus: Subject<NavigationMessage> = PublishSubject.create<NavigationMessage>().toSerialized()

    override fun sendMessage(message: NavigationMessage) {
        bus.onNext(message)
    }

    override fun observeMessages(): Observable<NavigationMessage> {
        return bus
    }
}
