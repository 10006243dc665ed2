/*
 * Registers how Koin builds the position step's view model from three dependencies resolved from
 * the graph.
 */
package ru.melrivel.app2.features.onboardingv2.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboardingv2.presentation.position.PositionOnboardingFragmentViewModelImpl

internal val positionOnboardingFragmentModule: Module = module {
  // Takes no parameters, unlike the location step, so callers pass nothing when requesting it.
  viewModel {
      PositionOnboardingFragmentViewModelImpl(
          subscribeOnboardingPositionUseCase = get(),
          onBoardingFeatureCoordinator = get(),
          updateQueryFilterUseCase = get()
      )
  }
}
