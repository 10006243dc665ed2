/*
 * Exposes the position stream as LiveData of java.util.Optional, so an absent position is
 * expressed as an empty Optional instead of the nullable type the location stream uses.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import androidx.lifecycle.LiveData
import java.util.Optional
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class SubscribeOnboardingPositionUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(): LiveData<Optional<String>> = repository.position
}
