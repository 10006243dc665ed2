/*
 * Registers with Koin how to build the permission onboarding step's view model from two parameters
 * given at lookup: an ActivityProvider and a Fragment.
 */
package ru.melrivel.app2.features.onboarding.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.presentation.permission.PermissionOnboardingFragmentViewModelImpl

/**
 * The permission step's view model; the screen passes its activity and itself, as the location step does.
 */
val permissionOnboardingFragmentModule = module {
    // The parameters are destructured by position, so callers must pass the activity provider
    // first and the fragment second.
    viewModel { (param: provider.ActivityProvider, fragment: Fragment) ->
        val rxPermissions = get<ru.melrivel.app2.rxpermissions.PermissionRequester> { parametersOf(fragment) }
        // Both use cases receive the same requester, resolved once above for this fragment, along
        // with the activity provider.
        PermissionOnboardingFragmentViewModelImpl(
            locationPermissionGrantedUseCase = get { parametersOf(param, rxPermissions) },
            requestLocationPermissionUseCase = get { parametersOf(param, rxPermissions) },
            featureCoordinator = get(),
        )
    }
}
