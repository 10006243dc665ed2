/*
 * Passes a finished DataFeedback to ZalneViaRepository.createFeedback.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.features.company.feedback.domain.entity.DataFeedback
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaRepository

class CreateZalneViaUseCase(
    private val zalneViaRepository: ZalneViaRepository
) {
    /**
     * This is a suspending call, so it must run in a coroutine, and any exception from the
     * repository reaches the caller unchanged.
     */
    suspend operator fun invoke(feedback: DataFeedback) {
        zalneViaRepository.createFeedback(feedback)
    }
}
