/*
 * Broadcasts rating events through a PublishSubject. Subscribers only receive events emitted after
 * they subscribe, and none are replayed.
 */
package ru.melrivel.app2.shared.ratingui.data.repository

import io.reactivex.subjects.PublishSubject
import ru.melrivel.app2.shared.ratingui.domain.repository.RatingEventRepository

class RatingEventRepositoryImpl : RatingEventRepository {

    private val eventSubject: PublishSubject<String> = PublishSubject.create()

    override fun getEvent(): PublishSubject<String> = eventSubject

    override fun sendEvent() {
        eventSubject.onNext("")
    }

}
