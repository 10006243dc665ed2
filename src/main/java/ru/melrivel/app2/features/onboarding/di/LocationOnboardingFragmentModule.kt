/*
 * Koin module for the location onboarding view model. Callers must pass an activity provider and a
 * Fragment as parameters, in that order, because the definition destructures them by position.
 */
package ru.melrivel.app2.features.onboarding.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.presentation.location.LocationOnboardingFragmentViewModelImpl

val locationOnboardingFragmentModule = module {
    viewModel { (param: provider.ActivityProvider, fragment: Fragment) ->
        val rxPermissions = get<ru.melrivel.app2.rxpermissions.PermissionRequester> { parametersOf(fragment) }
        LocationOnboardingFragmentViewModelImpl(
            getLocationScenario = get { parametersOf(param, rxPermissions) },
            subscribeOnboardingLocationUseCase = get(),
            setOnboardingLocationUseCase = get(),
            getLocationPermissionGranted = get { parametersOf(param, rxPermissions) },
            regionToStorageUseCase = get(),
            updateCityFilterUseCase = get(),
            onBoardingFeatureCoordinator = get(),
            requestLocationPermissionUseCase = get { parametersOf(param, rxPermissions) },
        )
    }
}
