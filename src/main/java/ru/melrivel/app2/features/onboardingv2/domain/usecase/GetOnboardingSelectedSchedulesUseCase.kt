/*
 * Returns the repository's set of selected schedule ids; because it is a Set, each id appears at
 * most once.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class GetOnboardingSelectedSchedulesUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(): Set<Int> = repository.selectedSchedules
}
