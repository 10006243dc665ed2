/*
 * Registers a Koin factory for the near-results view model. Each of its ten collaborators is
 * resolved from the Koin graph with get(), so every one needs a matching definition there.
 */
package ru.melrivel.app2.ui.screen.search_result_near.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchResultNearFragmentModule = module {
    // Under the viewModel scope, the instance lives as long as its owning screen.
    viewModel {

        SearchResultNearFragmentViewModelImpl(
            filterHandler = get(),
            vacancyUseCase = get(),
            authStorageUseCase = get(),
            favoriteUseCase = get(),
            authManager = get(),
            vacanciesHandler = get(),
            subscriptionUseCase = get(),
            rateManager = get(),
            rateMeHelper = get(),
            abTestingManager = get()
        )
    }
}
