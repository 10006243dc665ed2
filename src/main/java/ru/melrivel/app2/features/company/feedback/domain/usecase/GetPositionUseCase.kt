/*
 * Exposes the FeedbackPosition held in ZalneViaDataRepository as a Flow whose emissions may be
 * null.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class GetPositionUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * Returns the repository's Flow unchanged, so any filtering or defaults must come from the
     * caller.
     */
    operator fun invoke(): Flow<FeedbackPosition?> = repository.getPosition()
}
