/*
 * Registers with Koin the industry suggest view model, whose repository, data source and selection
 * handler are all resolved by type.
 */
package ru.melrivel.app2.features.search.di

import industry.IndustrySuggestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val industrySuggestFragmentModule = module {
    viewModel {
        IndustrySuggestViewModel(
            suggestRepository = get(),
            dataSource = get(),
            selectionHandler = get()
        )
    }
}
