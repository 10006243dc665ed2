/*
 * Registers with Koin the exclusion screen view model, whose use cases for reading and writing
 * excluded phrases Koin resolves by type.
 */
package ru.melrivel.app2.features.search.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.search.presentation.exclusion.ExclusionFragmentViewModelImpl

val exclusionFragmentModule = module {
    viewModel {
        ExclusionFragmentViewModelImpl(
            getPhrasesExcludedUseCase = get(),
            setPhrasesExcludedUseCase = get()
        )
    }
}
