package ru.melrivel.app2.features.onboardingv2.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.onboardingv2.presentation.location.LocationOnboardingFragmentViewModelImpl

internal val locationOnboardingFragmentModule: Module = module {
  // A new view model is created per owner scope, with the region use case resolved from the graph.
  // The fragment passes its activity and itself; the location and permission pieces take them.
  viewModel { (activity: Any, fragment: androidx.fragment.app.Fragment) ->
      // The location pieces take the activity and the fragment's permission requester, as the first onboarding's step does
      val params = parametersOf(activity, get<ru.melrivel.app2.rxpermissions.PermissionRequester> { parametersOf(fragment) })
      LocationOnboardingFragmentViewModelImpl(
          getLocationScenario = get { params },
          subscribeOnboardingLocationUseCase = get(),
          setOnboardingLocationUseCase = get(),
          getLocationPermissionGranted = get { params },
          regionToStorageUseCase = get(),
          updateCityFilterUseCase = get(),
          onBoardingFeatureCoordinator = get(),
          requestLocationPermissionUseCase = get { params }
      )
  }
}
