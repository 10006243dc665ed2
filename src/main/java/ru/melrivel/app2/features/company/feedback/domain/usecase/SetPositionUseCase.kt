/*
 * Forwards a FeedbackPosition, or null, to ZalneViaDataRepository.setPosition.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class SetPositionUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * Null is passed on unchanged, and the call does not suspend, so it works outside coroutines.
     */
    operator fun invoke(position: FeedbackPosition?) {
        repository.setPosition(position)
    }
}
