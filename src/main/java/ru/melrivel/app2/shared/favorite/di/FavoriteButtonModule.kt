package ru.melrivel.app2.shared.favorite.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.favorite.domain.*
import ru.melrivel.app2.shared.usecase.favorite.SetVacanciesFavoriteChangedUseCase
import ru.melrivel.app2.shared.favorite.presentation.favorite.FavoriteButtonViewModelImpl

/**
 * The view model takes the vacancy id as a Koin parameter; its four other dependencies are
 * resolved from the graph.
 */
val favoriteButtonModule = module {

    // The star's toggle: the favourite action with its analytics and rating experiment, the cache and
    // the change it leaves (shared/favorite/domain; di/shared/favorite/FavoriteModule.kt, which names
    // the scenario too, is not built)
    factory { SetVacancyFavoriteScenario(get(), get(), get()) }
    factory { SendVacancyFavoriteActionUseCase(get(), get(), get()) }
    factory { FavoriteAnalytics(get()) }
    factory { FavoriteDalmeNix(get()) }
    factory { FavoriteVacancyUseCaseProvider(get()) }
    factory { FavoriteCacheHolder(get()) }
    factory { SetVacanciesFavoriteChangedUseCase(get()) }

    // Параметр — id вакансии, к которой относится кнопка
    viewModel { (vacancyId: Int) ->
        FavoriteButtonViewModelImpl(
            vacancyId,
            get(),
            get(),
            get(),
            get()
        )
    }
}
