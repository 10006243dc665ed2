/*
 * Loads up to limit schedules, ten by default, and seeds onboarding state from them, resetting
 * relocation to false. The returned Completable carries only success or failure, not the
 * schedules.
 */
package ru.melrivel.app2.features.onboardingv2.domain.scenario

import io.reactivex.Completable
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingSchedulesUseCase
import ru.melrivel.app2.shared.usecase.filter.GetSchedulesUseCase

internal class InitOnboardingV2ScheduleFilterScenario(
    private val getSchedulesUseCase: GetSchedulesUseCase,
    private val setOnboardingSchedulesUseCase: SetOnboardingSchedulesUseCase,
    private val setOnboardingDisallowRelocationUseCase: SetOnboardingDisallowRelocationUseCase,
    private val crashReporter: CrashReporter
) {

    operator fun invoke(limit: Int = 10): Completable {
        return getSchedulesUseCase(limit)
            .doOnError { crashReporter.recordException(it) }
            .doOnSuccess {
                setOnboardingDisallowRelocationUseCase(false)
                setOnboardingSchedulesUseCase(it)
            }
            .flatMapCompletable { Completable.complete() }
    }

    companion object
}
