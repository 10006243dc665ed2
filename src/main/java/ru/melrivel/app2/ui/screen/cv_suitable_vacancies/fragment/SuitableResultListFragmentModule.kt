/*
 * Defines a Koin module whose viewModel factory builds SuitableResultListFragmentViewModelImpl,
 * resolving all six of its constructor dependencies from the container with get().
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val suitableResultListFragmentModule: Module = module {
    viewModel {
        SuitableResultListFragmentViewModelImpl(
            filterHandler = get(),
            authManager = get(),
            searchVacanciesManager = get(),
            vacancyFavoriteUseCase = get(),
            vacancySubscriptionUseCase = get(),
            abTestingManager = get()

        )
    }
}
