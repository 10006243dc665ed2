/*
 * Registers a Koin module that builds the search result list view model, resolving each of its
 * eight constructor arguments from the container.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchResultListFragmentModule = module {
    viewModel {
        // Koin resolves each get() by the type expected at that argument position.
        SearchResultListFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
