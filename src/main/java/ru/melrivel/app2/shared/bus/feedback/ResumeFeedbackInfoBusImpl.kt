/*
 * sendInfo pushes resume feedback and view events into a publish subject that observeMessages
 * hands to every current subscriber.
 */
package ru.melrivel.app2.shared.bus.feedback

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * шина оповещения об откликнувшихся / просмотревших резюме
 */
internal class ResumeFeedbackInfoBusImpl : ResumeFeedbackInfoBus {

    /**
     * Serializing lets sendInfo be called from several threads; a late subscriber misses messages
     * sent before it subscribed.
     */
    private val subject = PublishSubject.create<ResumeFeedbackInfo>()
        .toSerialized()

    override fun observeMessages(): Observable<ResumeFeedbackInfo> = subject

    override fun sendInfo(message: ResumeFeedbackInfo) {
        subject.onNext(message)
    }
}
