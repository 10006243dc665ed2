/*
 * Returns the repository's location as LiveData, which lets a caller observe FilterCity values
 * over time instead of reading one current value.
 */
package ru.melrivel.app2.features.onboarding.domain.usecase

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboarding.domain.repository.OnboardingDataRepository

class SubscribeOnboardingLocationUseCase(private val repository: OnboardingDataRepository) {

    operator fun invoke(): LiveData<FilterCity> = repository.location
}
