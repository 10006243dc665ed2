package ru.melrivel.app2.shared.favorite.domain

import ru.melrivel.app2.shared.cache.vacancy.favorite.usecase.SetVacancyFavoriteCacheUseCase

/** The vacancy favorite cache that the favorite buttons observe. */
class FavoriteVacancyUseCaseProvider(val cache: SetVacancyFavoriteCacheUseCase)
