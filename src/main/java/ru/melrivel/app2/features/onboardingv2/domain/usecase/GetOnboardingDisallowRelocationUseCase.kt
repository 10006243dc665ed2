/*
 * Returns the repository's disallowRelocation value unchanged, with no caching or mapping here, so
 * callers always see the repository's current filter object.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.features.onboardingv2.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class GetOnboardingDisallowRelocationUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(): OnboardingFilter.RelocationFilter = repository.disallowRelocation
}
