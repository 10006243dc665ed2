/*
 * Registers FavoriteVacanciesFragmentViewModelImpl with Koin, resolving its three constructor
 * arguments through get().
 */
package ru.melrivel.app2.ui.screen.favorite_vacancies.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favoriteVacanciesFragmentModule = module {
    viewModel {
        FavoriteVacanciesFragmentViewModelImpl(
            get(),
            get(),
            get()
        )
    }
}
