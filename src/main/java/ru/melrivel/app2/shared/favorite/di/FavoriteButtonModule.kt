package ru.melrivel.app2.shared.favorite.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.favorite.presentation.favorite.FavoriteButtonViewModelImpl

/**
 * The view model takes the vacancy id as a Koin parameter; its four other dependencies are
 * resolved from the graph.
 */
val favoriteButtonModule = module {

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
