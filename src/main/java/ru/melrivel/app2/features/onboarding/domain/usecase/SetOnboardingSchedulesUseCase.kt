/*
 * Passes the given ScheduleItem list to the repository's updateScheduleItems, while
 * GetOnboardingSchedulesUseCase reads schedule items back typed as OnboardingFilter.ScheduleFilter
 * instead.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class SetOnboardingSchedulesUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(scheduleItems: List<ScheduleItem>) {
        repository.updateScheduleItems(scheduleItems)
    }
}
