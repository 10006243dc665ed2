/*
 * Registers the favorite scenario, use cases and state holder as Koin factories, so each injection
 * builds a fresh instance with constructor arguments resolved by type.
 */
package ru.melrivel.app2.di.shared.favorite

import favoriteusecase.FavoriteStateUseCase
import favoriteusecase.FavoriteVacancyUseCase
import org.koin.dsl.module
import ru.melrivel.app2.shared.favorite.domain.SetVacancyFavoriteScenario
import favoritestate.FavoriteStateHolder

val sharedFavoriteModule = module {

    /** Основные сценарции */
    factory<SetVacancyFavoriteScenario> { SetVacancyFavoriteScenario(get(), get(), get()) }
    factory<FavoriteStateUseCase> { FavoriteStateUseCase(get()) }
    // Being a factory, each consumer gets its own holder, not a shared one.
    factory<FavoriteStateHolder> { FavoriteStateHolder(get()) }
    factory<FavoriteVacancyUseCase> { FavoriteVacancyUseCase(get(), get(), get()) }
}
