package ru.melrivel.app2.features.onboarding.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.presentation.location.LocationOnboardingFragmentViewModelImpl

val locationOnboardingFragmentModule = module {
    // The caller must pass param and fragment in this order, since Koin binds parameters by
    // position.
    viewModel { (param: rl.a_2, fragment: Fragment) ->
        val rxPermissions = get<o50.c_2> { parametersOf(fragment) }
        LocationOnboardingFragmentViewModelImpl(
            addressInteractor = get { parametersOf(param, rxPermissions) },
            regionUseCase = get(),
            get(),
            regionUiMapper = get { parametersOf(param, rxPermissions) },
            locationResourceProvider = get(),
            get(),
            onboardingFeatureCoordinator = get(),
            localAddressMapper = get { parametersOf(param, rxPermissions) },
        )
    }
}
