/*
 * Maps a selection toggle for one schedule id onto the repository: true calls selectSchedule,
 * false calls deselectSchedule, so callers need one entry point.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class SetOnboardingScheduleSelectedUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(scheduleId: Int, selected: Boolean) {
        if (selected) {
            repository.selectSchedule(scheduleId)
        } else {
            repository.deselectSchedule(scheduleId)
        }
    }
}
