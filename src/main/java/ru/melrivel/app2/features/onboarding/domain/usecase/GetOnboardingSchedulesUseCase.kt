/*
 * Returns the repository's scheduleItems as ScheduleFilter entries, reading the property again at
 * each invoke rather than keeping it.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class GetOnboardingSchedulesUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(): List<OnboardingFilter.ScheduleFilter> = repository.scheduleItems
}
