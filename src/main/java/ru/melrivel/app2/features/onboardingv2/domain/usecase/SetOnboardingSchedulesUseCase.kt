/*
 * Passes the given schedule items to the repository unchanged. The input is ScheduleItem, while
 * the read side returns OnboardingFilter.ScheduleFilter, so these types differ from what
 * GetOnboardingSchedulesUseCase returns.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class SetOnboardingSchedulesUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(scheduleItems: List<ScheduleItem>) {
        repository.updateScheduleItems(scheduleItems)
    }
}
