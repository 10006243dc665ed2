@file:JvmName("SuggesterModuleKt")

package ru.melrivel.app2.features.onboarding.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.search.presentation.suggest.region.onboarding.OnboardingRegionSuggestFragmentViewModelImpl

/**
 * viewModel binds SuggesterViewModel to its owner's lifecycle, so it survives configuration
 * changes.
 */
// Its one binding (suggester.SuggesterViewModel: declared nowhere, injected nowhere) was dropped.
val suggestModule: Module = module {
    // The region picker of the onboarding (OnboardingRegionSuggestFragment); no module of the tree
    // bound it.
    viewModel {
        OnboardingRegionSuggestFragmentViewModelImpl(
            getSearchSuggestUseCase = get(),
            setOnboardingLocationUseCase = get(),
            coordinator = get()
        )
    }
}
