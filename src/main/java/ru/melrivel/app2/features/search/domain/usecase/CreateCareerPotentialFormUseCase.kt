/*
 * Wraps the career potential repository so callers can submit a form with one suspend call that
 * returns the repository's Boolean result.
 */
package ru.melrivel.app2.features.search.domain.usecase

import app.career.CareerPotentialRepository
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import stores.ClearableStore

class CreateCareerPotentialFormUseCase(
    private val repository: CareerPotentialRepository,
    private val store: ClearableStore,
) {
    suspend fun invoke(data: CareerPotentialData): Boolean {
        return repository.createCareerPotentialForm(data)
    }
}
