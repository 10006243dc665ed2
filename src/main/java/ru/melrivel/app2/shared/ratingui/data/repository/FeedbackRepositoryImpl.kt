/*
 * Keeps feedback UI state as Rx streams and forwards rating bodies to the cloud API. The close
 * stream is a PublishSubject, so only current subscribers see a close. The send-result stream is a
 * BehaviorSubject, so late subscribers still get the latest result.
 */
package ru.melrivel.app2.shared.ratingui.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository

class FeedbackRepositoryImpl(
    private val apiService: ApiV3CloudService
) : FeedbackRepository {

    private val closeFeedbackSubject = PublishSubject.create<Boolean>()
    override fun getSubscribeOnCloseFeedback(): Observable<Boolean> = closeFeedbackSubject

    private val sendFeedbackSubject = BehaviorSubject.create<Boolean>()
    override fun getSubscribeOnSendFeedback(): Observable<Boolean> = sendFeedbackSubject

    override fun setSendFeedbackSuccess(isSuccess: Boolean) {
        sendFeedbackSubject.onNext(isSuccess)
    }

    /**
     * Returns the API call's Completable unchanged; whether it runs depends on subscribing.
     */
    override fun send(body: Map<String, String>): Completable {
        return apiService.sendRating(body)
    }

    override fun closeFeedback() {
        closeFeedbackSubject.onNext(true)
    }

}
