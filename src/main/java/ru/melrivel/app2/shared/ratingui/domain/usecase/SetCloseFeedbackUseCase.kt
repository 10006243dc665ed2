/*
 * Delegates to the feedback repository's closeFeedback and returns whatever that call returns.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository

class SetCloseFeedbackUseCase(private val feedbackRepository: FeedbackRepository) {

    operator fun invoke() = feedbackRepository.closeFeedback()
}
