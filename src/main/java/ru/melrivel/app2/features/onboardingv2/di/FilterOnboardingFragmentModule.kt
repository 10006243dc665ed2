/*
 * Registers how Koin builds the filter step's view model, taking each of its six dependencies from
 * the graph.
 */
package ru.melrivel.app2.features.onboardingv2.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboardingv2.presentation.filter.FilterOnboardingFragmentViewModelImpl

internal val filterOnboardingFragmentModule: Module = module{
  // Every get() is matched by type, so a missing binding fails only when the view model is first
  // requested.
  viewModel { FilterOnboardingFragmentViewModelImpl(
      getOnboardingFilterScenario = get(),
      setOnboardingDisallowRelocationUseCase = get(),
      setOnboardingScheduleSelectedUseCase = get(),
      setOnboardingFilterToSearchFilterScenario = get(),
      onBoardingFeatureCoordinator = get(),
      getAuthorize = get()
  )
  }
}
