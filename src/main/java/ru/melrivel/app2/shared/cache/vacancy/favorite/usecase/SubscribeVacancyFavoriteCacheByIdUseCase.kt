package ru.melrivel.app2.shared.cache.vacancy.favorite.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.melrivel.app2.shared.cache.vacancy.favorite.repository.VacancyFavoriteCacheRepository

/**
 * Use case подписки на кэш "в избранном" по ID
 * @return [LiveData] со статусом "в избранном"
 */
class SubscribeVacancyFavoriteCacheByIdUseCase(
    private val vacancyFavoriteCacheRepository: VacancyFavoriteCacheRepository
) {

    /**
     * Подписка на кэш по ID.
     * Статус по умолчанию false
     */
    operator fun invoke(id: Int): LiveData<Boolean> = vacancyFavoriteCacheRepository.observe(id)
        .map { it ?: false }
}
