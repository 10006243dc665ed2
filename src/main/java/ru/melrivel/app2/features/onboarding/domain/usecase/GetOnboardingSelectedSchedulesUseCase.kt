/*
 * Returns the repository's selected schedule ids as a Set, so each id appears at most once.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class GetOnboardingSelectedSchedulesUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(): Set<Int> = repository.selectedSchedules
}
