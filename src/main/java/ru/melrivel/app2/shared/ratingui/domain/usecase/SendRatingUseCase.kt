/*
 * Sends a rating through the feedback repository as a flat string map and returns the repository's
 * Completable as is.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import io.reactivex.Completable
import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository

class SendRatingUseCase(private val feedbackRepository: FeedbackRepository) {

    operator fun invoke(rating: Int, message: String?): Completable =
        feedbackRepository.send(
            createParams(rating, message)
        )

    companion object {
        // A null message becomes an empty string, so both keys are always present; for example,
        // rating 4 with a null message gives rating="4", message="".
        private fun createParams(rating: Int, message: String?): Map<String, String> =
            mapOf("rating" to rating.toString(), "message" to (message ?: ""))
    }
}
