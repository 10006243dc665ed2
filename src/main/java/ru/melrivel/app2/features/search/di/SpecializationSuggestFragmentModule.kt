/*
 * Koin module registering SpecializationSuggestViewModel, with all three constructor arguments
 * resolved from the graph by type.
 */
package ru.melrivel.app2.features.search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.filters.SpecializationSuggestViewModel

val specializationSuggestFragmentModule = module {
    viewModel {
        SpecializationSuggestViewModel(
            get(),
            get(),
            get()
        )
    }
}
