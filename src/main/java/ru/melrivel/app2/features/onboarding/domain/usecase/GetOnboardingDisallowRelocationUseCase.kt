/*
 * Returns the repository's disallowRelocation value as a RelocationFilter, reading the property
 * again on every invoke rather than storing it.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import ru.melrivel.app2.features.onboarding.domain.models.OnboardingFilter
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class GetOnboardingDisallowRelocationUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(): OnboardingFilter.RelocationFilter = repository.disallowRelocation
}
