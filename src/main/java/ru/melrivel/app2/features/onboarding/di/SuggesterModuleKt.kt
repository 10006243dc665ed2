@file:JvmName("SuggesterModuleKt")

package ru.melrivel.app2.features.onboarding.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import suggester.SuggesterViewModel

/**
 * viewModel binds SuggesterViewModel to its owner's lifecycle, so it survives configuration
 * changes.
 */
val suggestModule: Module = module {
    viewModel {
        SuggesterViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
}
