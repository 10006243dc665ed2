package ru.melrivel.app2.features.onboardingv2.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboardingv2.presentation.location.LocationOnboardingFragmentViewModelImpl

internal val locationOnboardingFragmentModule: Module = module {
  // A new view model is created per owner scope, with the region use case resolved from the graph.
  viewModel { LocationOnboardingFragmentViewModelImpl(getMyRegionUseCase = get()) }
}
