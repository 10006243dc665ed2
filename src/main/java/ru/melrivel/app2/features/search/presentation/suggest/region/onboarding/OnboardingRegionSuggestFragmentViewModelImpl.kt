/*
 * Region suggest screen for onboarding. The base view model is given a null query, so it starts
 * with no preset text. A picked city is saved as the onboarding location, and then the coordinator
 * navigates up.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.onboarding

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingLocationUseCase
import ru.melrivel.app2.features.onboarding.navigation.OnBoardingFeatureCoordinator
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModelImpl

class OnboardingRegionSuggestFragmentViewModelImpl(
    getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val setOnboardingLocationUseCase: SetOnboardingLocationUseCase,
    private val coordinator: OnBoardingFeatureCoordinator
) : BaseRegionSuggestFragmentViewModelImpl(
    null, getSearchSuggestUseCase
), OnboardingRegionSuggestFragmentViewModel {

    override fun onFilterSelected(filter: FilterCity) {
        // The location is saved before navigating up, so it is set by the time the coordinator
        // leaves this screen.
        setOnboardingLocationUseCase(filter)
        coordinator.navigateUp()
    }
}
