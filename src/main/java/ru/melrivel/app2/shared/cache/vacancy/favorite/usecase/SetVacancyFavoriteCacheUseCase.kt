/*
 * Records whether a vacancy, given by its id, is marked as a favorite in the favorite-status
 * cache.
 */
package ru.melrivel.app2.shared.cache.vacancy.favorite.usecase

import ru.melrivel.app2.shared.cache.vacancy.favorite.repository.VacancyFavoriteCacheRepository

/**
 * Use Case установки кэша статуса "в избранном" вакансии
 */
class SetVacancyFavoriteCacheUseCase(
    private val vacancyFavoriteCacheRepository: VacancyFavoriteCacheRepository
) {

    /**
     * Only a non-null flag can be stored here, although the repository's set also accepts null.
     */
    operator fun invoke(id: Int, value: Boolean) {
        vacancyFavoriteCacheRepository.set(id, value)
    }
}
