/*
 * Returns the feedback repository's Boolean Observable for feedback sends unchanged, so
 * subscribing and scheduling are left to the caller.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository

class SubscribeOnSuccessSendFeedbackUseCase(
    private val feedbackRepository: FeedbackRepository,
) {
    operator fun invoke(): Observable<Boolean> = feedbackRepository.getSubscribeOnSendFeedback()
}
