package ru.melrivel.app2.shared.cache.vacancy.favorite.repository

import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepositoryImpl
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache

/**
 * Репозиторий кэша статуса "в избранном" вакансии
 * @see [VacancyFavoriteCacheRepository]
 */
class VacancyFavoriteCacheRepositoryImpl(
    vacancyFavoriteCache: VacancyFavoriteCache
)
    : VacancyCacheRepositoryImpl<Int, Boolean>(vacancyFavoriteCache), VacancyFavoriteCacheRepository
