/*
 * Maps one schedule id and a boolean onto the repository's select or deselect call, giving callers
 * a single entry point for changing one schedule's selection state.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class SetOnboardingScheduleSelectedUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(scheduleId: Int, selected: Boolean) {
        if (selected) {
            repository.selectSchedule(scheduleId)
        } else {
            repository.deselectSchedule(scheduleId)
        }
    }
}
