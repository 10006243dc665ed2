/*
 * Registers the presentation models for the onboarding suggest screens. The position model is
 * declared with factory, so every resolution yields a new instance. The region model goes through
 * viewModel, which lets Koin's Android extension keep it in the owner's ViewModelStore, so that
 * owner gets the same instance across configuration changes.
 */
package ru.melrivel.app2.features.onboardingv2.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.search.presentation.suggest.region.onboarding.OnboardingV2RegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.onboardingv2.presentation.position.OnboardingPositionSuggesterFragmentViewModelImpl

val suggestModule: Module = module {

    factory {
        OnboardingPositionSuggesterFragmentViewModelImpl(
            getProfessionSuggest = get(),
            setOnboardingPositionData = get(),
            onboardingCoordinator = get(),
            subscribeOnboardingPositionUseCase = get()
        )
    }
    // The region picker of the second onboarding (OnboardingV2RegionSuggestFragment); no module
    // of the tree bound it.
    viewModel {
        OnboardingV2RegionSuggestFragmentViewModelImpl(
            getSearchSuggestUseCase = get(),
            setOnboardingLocationUseCase = get(),
            coordinator = get()
        )
    }
}
