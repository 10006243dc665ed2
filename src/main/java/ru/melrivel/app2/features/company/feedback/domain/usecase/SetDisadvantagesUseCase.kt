/*
 * Forwards the disadvantages text to ZalneViaDataRepository.setDisadvantages, passing null through
 * as it is.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository

class SetDisadvantagesUseCase(
    private val repository: ZalneViaDataRepository
) {
    /**
     * This is a plain, non-suspending call.
     */
    operator fun invoke(disadvantages: String?) {
        repository.setDisadvantages(disadvantages)
    }
}
