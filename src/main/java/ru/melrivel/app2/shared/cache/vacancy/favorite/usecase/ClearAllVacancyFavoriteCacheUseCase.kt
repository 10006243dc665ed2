package ru.melrivel.app2.shared.cache.vacancy.favorite.usecase

import ru.melrivel.app2.shared.cache.vacancy.favorite.repository.VacancyFavoriteCacheRepository

/**
 * Use Case очистки всего кэша статуса "в избранном" вакансии
 */
class ClearAllVacancyFavoriteCacheUseCase(
    private val vacancyFavoriteCacheRepository: VacancyFavoriteCacheRepository
) {

    /**
     * Clears the favorite status of every vacancy, not one id.
     */
    operator fun invoke() { vacancyFavoriteCacheRepository.clearAll() }
}
