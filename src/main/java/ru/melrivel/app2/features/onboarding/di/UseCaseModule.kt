package ru.melrivel.app2.features.onboarding.di

import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.GetOnboardingSchedulesUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingLocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingScheduleSelectedUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SubscribeOnboardingLocationUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

// Every use case is built on the same onboarding data source.
val useCaseOnboardingtModule: Module = module {

    // factory builds a new instance on every injection, so callers never share a use case object.
    // get() resolves the constructor argument only when the use case is requested, so a missing
    // binding fails at that point, not when the module loads.
    // Its ten bindings (usecase.GetOnboardingState/ShouldShowOnboarding/CheckOnboarding/CompleteOnboarding/
    // SkipOnboarding/GetOnboardingStep/SaveOnboardingStep/MarkOnboardingShown/GetOnboardingPages/ResetOnboarding
    // use cases: declared nowhere, injected nowhere) were dropped; it binds this feature's use cases that its
    // view models and scenarios inject.
    factory { SubscribeOnboardingLocationUseCase(get()) }

    factory { SetOnboardingLocationUseCase(get()) }

    factory { GetOnboardingDisallowRelocationUseCase(get()) }

    factory { SetOnboardingDisallowRelocationUseCase(get()) }

    factory { GetOnboardingSchedulesUseCase(get()) }

    factory { SetOnboardingScheduleSelectedUseCase(get()) }
}
