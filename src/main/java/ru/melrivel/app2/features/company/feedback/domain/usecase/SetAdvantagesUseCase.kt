/*
 * Forwards the advantages text to ZalneViaDataRepository.setAdvantages, passing null through as it
 * is.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class SetAdvantagesUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * This is a plain, non-suspending call.
     */
    operator fun invoke(advantages: String?) {
        repository.setAdvantages(advantages)
    }
}
