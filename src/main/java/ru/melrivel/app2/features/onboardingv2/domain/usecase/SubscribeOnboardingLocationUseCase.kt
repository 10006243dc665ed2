/*
 * Hands observers the repository's location LiveData unchanged. Its value type is a nullable
 * FilterCity, so every subscriber must handle the case where no city is set.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class SubscribeOnboardingLocationUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(): LiveData<FilterCity?> = repository.location
}
