/*
 * Registers a Koin view model definition that builds SearchResultByTagActivityViewModelImpl with
 * no injected dependencies.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchResultByTagActivityModule = module {
    viewModel {
        SearchResultByTagActivityViewModelImpl()
    }
}
