/*
 * Region suggest screen for the second onboarding flow, built on the onboardingv2 use case and
 * coordinator types. It starts from a null query. A picked city is stored as the onboarding
 * location, and then the V2 coordinator navigates up.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.onboarding

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingLocationUseCase
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetRegionSuggestUseCase
import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModelImpl

class OnboardingV2RegionSuggestFragmentViewModelImpl(
    getSearchSuggestUseCase: GetRegionSuggestUseCase,
    private val setOnboardingLocationUseCase: SetOnboardingLocationUseCase,
    private val coordinator: OnBoardingV2FeatureCoordinator
) : BaseRegionSuggestFragmentViewModelImpl(
    null, getSearchSuggestUseCase
), OnboardingV2RegionSuggestFragmentViewModel {

    override fun onFilterSelected(filter: FilterCity) {
        // Navigation happens only after the location is set, so the screen is left after the
        // update has been made.
        setOnboardingLocationUseCase(filter)
        coordinator.navigateUp()
    }
}
