/*
 * Exposes the change repository's LiveData of ChangeFavorite events unchanged, for callers that
 * need to observe favorite changes.
 */
package ru.melrivel.app2.shared.usecase.favorite

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.favorite.ChangeFavorite
import ru.melrivel.app2.shared.repository.favorite.VacanciesFavoriteChangeRepository

class SubscribeVacanciesFavoriteChangeUseCase(
    private val repository: VacanciesFavoriteChangeRepository
) {
    operator fun invoke(): LiveData<ChangeFavorite> = repository.observe()
}
