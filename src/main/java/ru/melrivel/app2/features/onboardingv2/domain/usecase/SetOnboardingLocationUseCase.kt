/*
 * Stores the chosen city in the repository. The parameter is non-null, so this use case cannot
 * clear the location, even though the observed location LiveData is nullable.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.domain.repository.OnboardingDataRepository

class SetOnboardingLocationUseCase(
    private val repository: OnboardingDataRepository
) {
    operator fun invoke(location: FilterCity) {
        repository.updateLocation(location)
    }
}
