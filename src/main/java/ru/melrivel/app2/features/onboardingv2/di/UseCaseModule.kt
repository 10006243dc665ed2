/*
 * Binds the onboarding use cases with factory, so each injection gets a new use case built around
 * whatever its single constructor dependency resolves to.
 */
package ru.melrivel.app2.features.onboardingv2.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingSchedulesUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingSelectedSchedulesUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.GetOnboardingTestUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingLocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingPositionUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingScheduleSelectedUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingSchedulesUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SubscribeOnboardingLocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SubscribeOnboardingPositionUseCase

/**
 * Any get() elsewhere whose parameter type is one of these eleven classes can be satisfied only
 * while this module is loaded into the running Koin application. Otherwise resolution fails when
 * the requesting object is created.
 */
val useCaseOnboardingtModule: Module = module {

    // A factory keeps no instance, so a use case carries nothing between injections. State that
    // has to persist across them can only come from the objects passed in, such as the resolved
    // repository. Each repository argument is resolved separately by the type that constructor
    // declares.
    factory {
        SetOnboardingLocationUseCase(
            repository = get()
        )
    }

    factory {
        SubscribeOnboardingLocationUseCase(
            repository = get()
        )
    }

    factory {
        GetOnboardingDisallowRelocationUseCase(
            repository = get()
        )
    }

    factory {
        GetOnboardingSchedulesUseCase(
            repository = get()
        )
    }

    factory {
        GetOnboardingSelectedSchedulesUseCase(
            repository = get(),
        )
    }

    factory {
        SetOnboardingScheduleSelectedUseCase(
            repository = get(),
        )
    }

    factory {
        SetOnboardingDisallowRelocationUseCase(
            repository = get()
        )
    }

    factory {
        SetOnboardingSchedulesUseCase(
            repository = get()
        )
    }

    // This is the one definition here whose dependency is not a repository. abTestSetting is still
    // resolved by its declared parameter type, so a binding for that type must exist wherever
    // GetOnboardingTestUseCase is requested.
    factory {
        GetOnboardingTestUseCase(
            abTestSetting = get()
        )
    }

    factory {
        SetOnboardingPositionUseCase(
            repository = get(),
        )
    }

    factory {
        SubscribeOnboardingPositionUseCase(
            repository = get(),
        )
    }
}
