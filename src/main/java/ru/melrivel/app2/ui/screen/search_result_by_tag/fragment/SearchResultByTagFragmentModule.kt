/*
 * Koin module for the search-by-tag results screen that supplies one shared
 * SearchByTagVacanciesManagerImpl and builds the view model from the auth manager, the vacancy and
 * favorite use cases and that manager.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.search.SearchByTagVacanciesManager
import ru.melrivel.app2.shared.managers.search.SearchByTagVacanciesManagerImpl
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

val searchResultByTagFragmentModule = module {
    // Single keeps one manager instance per container, reused by every view model built here.
    single<SearchByTagVacanciesManager> { SearchByTagVacanciesManagerImpl(get()) }
    viewModel {
        SearchResultByTagFragmentViewModelImpl(
            get<AuthManager>(),
            get<VacancyUseCase>(),
            get<FavoriteUseCase>(),
            get<SearchByTagVacanciesManager>()
        )
    }
}
