package ru.melrivel.app2.features.onboarding.di

import autoresponse.EnableAutoresponseOnboardingViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val enableAutoresponseOnboardingFragmentModule = module {

    // Each call builds a new view model, with every dependency resolved from the Koin graph.
    viewModel {
        EnableAutoresponseOnboardingViewModelImpl(
            onboardingFeatureCoordinator = get(),
            uiMapper = get(),
            actionLogger = get(),
        )
    }
}
