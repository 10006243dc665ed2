@file:JvmName("ScenarioModuleKt")

package ru.melrivel.app2.features.onboarding.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboarding.domain.scenario.OnboardingScenario
import usecase.OnboardingCategoriesUseCase
import usecase.OnboardingSetupUseCase

/**
 * Koin module for onboarding; factory bindings give each injection point a new instance, so these
 * objects hold no shared state between screens.
 */
val scenarioOnboardingtModule: Module = module {
    factory {
        // Each get() is resolved by constructor parameter type, so every type must be bound in
        // some loaded module.
        OnboardingScenario(
            get(),
            get(),
            get()
        )
    }

    factory {
        OnboardingCategoriesUseCase(
            get(),
            get()
        )
    }
    factory {
        OnboardingSetupUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
