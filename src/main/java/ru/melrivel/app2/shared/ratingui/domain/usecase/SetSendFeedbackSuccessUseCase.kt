/*
 * Passes the feedback-send success flag to the feedback repository and returns that call's result
 * unchanged.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository

class SetSendFeedbackSuccessUseCase(private val feedbackRepository: FeedbackRepository) {
    operator fun invoke(success: Boolean) = feedbackRepository.setSendFeedbackSuccess(success)
}
