package ru.melrivel.app2.features.onboarding.di

import provider.ActivityProvider
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.presentation.OnboardingViewModelImpl
import ru.melrivel.app2.rxpermissions.PermissionRequester
import interactor.ScheduleClickListener
import ru.melrivel.app2.shared.usecase.storage.appdata.SetOnboardingMustShowUseCase
import ru.melrivel.app2.features.onboarding.navigation.OnboardingFeatureCoordinator
import ru.melrivel.app2.navigation.OnboardingFeatureCoordinatorImpl

/**
 * Koin module for onboarding; the view model needs runtime parameters from its caller.
 */
val onboardingModule = module {

    viewModel { (activityProvider: ActivityProvider, reqPermission: Fragment) ->
        val rxPermissions: PermissionRequester = get { parametersOf(reqPermission) }
        OnboardingViewModelImpl(
            router = get(),
            permissionChecker = get(parameters = { parametersOf(activityProvider, rxPermissions) }),
            locationProvider = get(parameters = { parametersOf(activityProvider, rxPermissions) }),
            interactor = get(parameters = { parametersOf(activityProvider, rxPermissions) }),
            filterCityUseCase = get(),
            filterCityStore = get(),
            permissionSource = get(parameters = { parametersOf(activityProvider, rxPermissions) })
        )
    }
    // What the onboarding runs before it closes, whichever way the user leaves it: it is not shown again
    factory<ScheduleClickListener> {
        val setMustShow = get<SetOnboardingMustShowUseCase>()
        object : ScheduleClickListener {
            override fun schedule() = setMustShow(false)
        }
    }
    // The steps on features.onboarding's base view model (location, position, filter)
    factory<OnboardingFeatureCoordinator> { OnboardingFeatureCoordinatorImpl(get()) }
}

/**
 * Every module of the onboarding feature, in the order AppModuleKt appends them to the app's
 * module list.
 */
val onboardingFeatureModules = listOf(
    onboardingModule,
    positionOnboardingFragmentModule,
    locationOnboardingFragmentModule,
    permissionOnboardingFragmentModule,
    filterOnboardingFragmentModule,
    enableAutoresponseOnboardingFragmentModule,
    repositoryOnboardingModule,
    useCaseOnboardingtModule,
    scenarioOnboardingtModule,
    suggestModule,
)
