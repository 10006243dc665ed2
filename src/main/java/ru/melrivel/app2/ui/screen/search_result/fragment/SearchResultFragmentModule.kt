/*
 * Registers with Koin a view-model factory for SearchResultFragmentViewModelImpl, whose six
 * constructor arguments are all resolved from the container by type.
 */
package ru.melrivel.app2.ui.screen.search_result.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchResultFragmentModule = module {
    viewModel<SearchResultFragmentViewModelImpl> {
        SearchResultFragmentViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
