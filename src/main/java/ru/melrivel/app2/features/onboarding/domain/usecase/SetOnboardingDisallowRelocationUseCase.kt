/*
 * Passes the disallow-relocation flag straight to the repository's changeDisallowRelocation, with
 * no check or conversion in this layer.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class SetOnboardingDisallowRelocationUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(disallowRelocation: Boolean) {
        repository.changeDisallowRelocation(disallowRelocation)
    }
}
