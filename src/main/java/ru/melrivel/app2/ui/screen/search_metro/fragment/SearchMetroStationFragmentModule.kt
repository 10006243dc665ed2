/*
 * Registers a Koin view model factory that builds the Impl, with its filter handler and dictionary
 * use case resolved from the container.
 */
package ru.melrivel.app2.ui.screen.search_metro.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchMetroStationFragmentModule = module {
    viewModel {
        SearchMetroStationFragmentViewModelImpl(
            filterHandler = get(),
            dictionaryUseCase = get()
        )
    }
}
