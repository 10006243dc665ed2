/*
 * Loads up to maxCount schedules, stores them as the onboarding schedule items and resets
 * relocation to not disallowed. The result is returned as a Completable. Errors are sent to the
 * crash reporter and then still reach the subscriber.
 */
package ru.melrivel.app2.features.onboarding.domain.scenario

import io.reactivex.Completable
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingDisallowRelocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingSchedulesUseCase
import ru.melrivel.app2.shared.usecase.filter.GetSchedulesUseCase

class InitOnboardingScheduleFilterScenario(
    private val getSchedulesUseCase: GetSchedulesUseCase,
    private val setSchedulesUseCase: SetOnboardingSchedulesUseCase,
    private val setDisallowRelocationUseCase: SetOnboardingDisallowRelocationUseCase,
    private val crashReporter: CrashReporter
) {

    operator fun invoke(maxCount: Int = 10): Completable =
        getSchedulesUseCase(maxCount)
            .doOnError { crashReporter.recordException(it) }
            .doOnSuccess {
                setSchedulesUseCase(it)
                setDisallowRelocationUseCase(false)
            }
            .flatMapCompletable { Completable.complete() }

    companion object
}
