package ru.melrivel.app2.shared.favorite.domain

import ru.melrivel.app2.shared.usecase.favorite.SetVacanciesFavoriteChangedUseCase

/** The record of local favorite changes that the vacancy lists read. */
class FavoriteCacheHolder(val storage: SetVacanciesFavoriteChangedUseCase)
