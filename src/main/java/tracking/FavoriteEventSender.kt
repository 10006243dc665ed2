package tracking

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands the favourites screen's events to whoever listens to [events].
 */
class FavoriteEventSender {
    private val subject = PublishSubject.create<FavoriteEvent>()

    val events: Observable<FavoriteEvent> get() = subject

    fun send(event: FavoriteEvent) = subject.onNext(event)
}
