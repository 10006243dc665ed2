/*
 * Binds the onboarding scenarios into a Koin module so that callers can receive them by
 * constructor type. Each factory block builds a new scenario on every resolution, so no scenario
 * state outlives the object that asked for it. Each named argument is filled by get(), which Koin
 * resolves by that parameter's declared type. If a type has no binding in any loaded module, get()
 * throws when that scenario is first requested, not when the module loads.
 */
package ru.melrivel.app2.features.onboardingv2.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.onboardingv2.domain.scenario.GetOnboardingFilterScenario
import ru.melrivel.app2.features.onboardingv2.domain.scenario.GetOnboardingMustShowScenario
import ru.melrivel.app2.features.onboardingv2.domain.scenario.InitOnboardingV2ScheduleFilterScenario
import ru.melrivel.app2.features.onboardingv2.domain.scenario.SetOnboardingFilterToSearchFilterScenario

val scenarioOnboardingtModule: Module = module {
    factory {
        InitOnboardingV2ScheduleFilterScenario(
            getSchedulesUseCase = get(),
            setOnboardingSchedulesUseCase = get(),
            setOnboardingDisallowRelocationUseCase = get(),
            crashReporter = get(),
        )
    }

    factory {
        GetOnboardingFilterScenario(
            getOnboardingDisallowRelocationUseCase = get(),
            getOnboardingSchedulesUseCase = get(),
        )
    }

    factory {
        SetOnboardingFilterToSearchFilterScenario(
            getOnboardingDisallowRelocationUseCase = get(),
            getOnboardingSchedulesUseCase = get(),
            updateRelocationFilterUseCase = get(),
            updateScheduleFilterUseCase = get(),
            applyFilterUseCase = get(),
        )
    }

    factory {
        GetOnboardingMustShowScenario(
            getIsFirstInstallUseCase = get(),
            getOnboardingMustShowUseCase = get(),
        )
    }
}
