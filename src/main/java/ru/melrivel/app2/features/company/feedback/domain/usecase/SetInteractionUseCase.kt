/*
 * Forwards a CompanyInteraction, or null, to ZalneViaDataRepository.setInteraction.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class SetInteractionUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * Null is passed on unchanged, and the call does not suspend, so it works outside coroutines.
     */
    operator fun invoke(interaction: CompanyInteraction?) {
        repository.setInteraction(interaction)
    }
}
