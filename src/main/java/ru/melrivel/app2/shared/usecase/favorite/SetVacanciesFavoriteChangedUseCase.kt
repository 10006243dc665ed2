/*
 * Forwards a vacancy's new favorite state to the change repository and returns whatever setChanged
 * returns.
 */
package ru.melrivel.app2.shared.usecase.favorite

import ru.melrivel.app2.shared.repository.favorite.VacanciesFavoriteChangeRepository

class SetVacanciesFavoriteChangedUseCase(
    private val repository: VacanciesFavoriteChangeRepository
) {
    operator fun invoke(
        vacancyId: Int,
        isFavorite: Boolean
    ) = repository.setChanged(vacancyId, isFavorite)
}
