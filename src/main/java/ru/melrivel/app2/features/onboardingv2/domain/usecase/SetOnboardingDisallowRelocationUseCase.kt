/*
 * Forwards the relocation flag to the repository unchanged; both true and false are passed
 * through, and nothing is read back.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class SetOnboardingDisallowRelocationUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(disallow: Boolean) {
        repository.changeDisallowRelocation(disallow)
    }
}
