/*
 * Calling this use case returns the Boolean Observable from the feedback repository's
 * getSubscribeOnCloseFeedback unchanged.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository

class SubscribeOnCloseFeedbackUseCase(
    private val feedbackRepository: FeedbackRepository,
) {

    operator fun invoke(): Observable<Boolean> = feedbackRepository.getSubscribeOnCloseFeedback()

}
