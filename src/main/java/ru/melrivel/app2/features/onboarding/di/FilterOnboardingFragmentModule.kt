/*
 * Koin module that registers the filter onboarding view model. Each viewModel request builds a new
 * FilterOnboardingFragmentViewModelImpl, with all six of its dependencies resolved from the Koin
 * graph by type.
 */
package ru.melrivel.app2.features.onboarding.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.presentation.filter.FilterOnboardingFragmentViewModelImpl

val filterOnboardingFragmentModule = module {
    viewModel {
        FilterOnboardingFragmentViewModelImpl(
            getOnboardingFilterScenario = get(),
            setOnboardingDisallowRelocationUseCase = get(),
            setOnboardingScheduleSelectedUseCase = get(),
            setOnboardingFilterToSearchFilterScenario = get(),
            onBoardingFeatureCoordinator = get(),
            getAuthorize = get()
        )
    }
}
