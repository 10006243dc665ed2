/*
 * Registers a Koin module whose view model takes an id list as a parameter, plus three injected
 * dependencies.
 */
package ru.melrivel.app2.ui.screen.search_result_by_id.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val searchResultByIdFragmentModule: Module = module {
    viewModel { (ids: List<Int>) ->
        SearchResultByIdFragmentViewModelImpl(ids, get(), get(), get())
    }
}
