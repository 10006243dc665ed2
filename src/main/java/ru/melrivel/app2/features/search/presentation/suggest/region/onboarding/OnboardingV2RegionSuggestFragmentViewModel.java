/*
 * Another empty extension of the base region-suggestion contract; it differs from the other
 * onboarding variant only by type.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.onboarding;

import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModel;

public interface OnboardingV2RegionSuggestFragmentViewModel extends BaseRegionSuggestFragmentViewModel {

}
