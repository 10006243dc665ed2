@file:JvmName("ScenarioModuleKt")

package ru.melrivel.app2.features.onboarding.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.domain.scenario.GetOnboardingFilterScenario
import ru.melrivel.app2.features.onboarding.domain.scenario.SetOnboardingFilterToSearchFilterScenario

/**
 * Koin module for onboarding; factory bindings give each injection point a new instance, so these
 * objects hold no shared state between screens.
 */
val scenarioOnboardingtModule: Module = module {
    // Its three bindings (OnboardingScenario, usecase.OnboardingCategoriesUseCase, usecase.OnboardingSetupUseCase:
    // declared nowhere, injected nowhere) were dropped; it binds the scenarios the filter step injects.
    factory {
        // Each get() is resolved by constructor parameter type, so every type must be bound in
        // some loaded module.
        GetOnboardingFilterScenario(
            get(),
            get()
        )
    }

    factory {
        SetOnboardingFilterToSearchFilterScenario(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
