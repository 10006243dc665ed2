/*
 * Publish-subscribe contract passing NavigationMessage values from senders to Observable
 * subscribers.
 */
package ru.melrivel.app2.shared.bus.bottommenu

import io.reactivex.Observable

interface BottomViewBus {

    fun sendMessage(message: NavigationMessage)

    fun observeMessages(): Observable<NavigationMessage>
}
