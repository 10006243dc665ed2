package relay

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.Subject

/**
 * Passes each pushed value to the subscribers of the given subject; the subject decides what a
 * late subscriber sees (a PublishSubject replays nothing).
 */
class SubjectRelay<T>(private val subject: Subject<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    fun push(value: T) {
        subject.onNext(value!!)
    }
}
