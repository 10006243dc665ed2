/*
 * Forwards the position to the repository; null is accepted and passed on unchanged, with no
 * trimming or validation here.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class SetOnboardingPositionUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(position: String?) {
        repository.updatePosition(position)
    }
}
