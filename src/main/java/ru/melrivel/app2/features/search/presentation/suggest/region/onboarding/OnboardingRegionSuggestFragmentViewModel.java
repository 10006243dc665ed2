/*
 * Reuses the base region-suggestion contract unchanged, so this screen gets a type of its own to
 * bind to.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.onboarding;

import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModel;

public interface OnboardingRegionSuggestFragmentViewModel extends BaseRegionSuggestFragmentViewModel {

}
