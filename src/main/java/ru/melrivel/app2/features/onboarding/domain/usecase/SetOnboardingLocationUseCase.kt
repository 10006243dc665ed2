/*
 * Hands the chosen FilterCity to the repository's updateLocation;
 * SubscribeOnboardingLocationUseCase reads location from the same repository type's location
 * LiveData.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class SetOnboardingLocationUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(location: FilterCity) {
        repository.updateLocation(location)
    }
}
