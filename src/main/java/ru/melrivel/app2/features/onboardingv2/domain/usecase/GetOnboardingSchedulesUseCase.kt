/*
 * Returns the repository's list of schedule filters as it is given, without copying or filtering,
 * so an empty repository list reaches the caller unchanged.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class GetOnboardingSchedulesUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(): List<OnboardingFilter.ScheduleFilter> = repository.scheduleItems
}
