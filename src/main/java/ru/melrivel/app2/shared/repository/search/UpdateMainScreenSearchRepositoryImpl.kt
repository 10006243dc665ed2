/*
 * Relays main-screen search refresh signals through a PublishSubject, which sends each signal only
 * to subscribers already attached and replays nothing.
 */
package ru.melrivel.app2.shared.repository.search

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UpdateMainScreenSearchRepositoryImpl : UpdateMainScreenSearchRepository {

    private val mainScreenUpdates = PublishSubject.create<Unit>()

    override fun subscribeToMainScreenUpdates(): Observable<Unit> = mainScreenUpdates

    override fun updateMainScreenSearch() {
        mainScreenUpdates.onNext(Unit)
    }
}
