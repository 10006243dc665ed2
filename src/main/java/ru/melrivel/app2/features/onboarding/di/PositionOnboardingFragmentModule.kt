/*
 * Koin module that provides the position onboarding view model. Its three dependencies, the
 * subscribe use case, the coordinator and the query filter use case, all come from the graph.
 */
package ru.melrivel.app2.features.onboarding.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.presentation.position.PositionOnboardingFragmentViewModelImpl

val positionOnboardingFragmentModule = module {
    viewModel {
        PositionOnboardingFragmentViewModelImpl(
            subscribeOnboardingPositionUseCase = get(),
            onBoardingFeatureCoordinator = get(),
            updateQueryFilterUseCase = get(),
        )
    }
}
