/*
 * Narrows the base region suggest contract for this screen without adding any members.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.city;

import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModel;

public interface ResumeCitySuggesterFragmentViewModel extends BaseRegionSuggestFragmentViewModel {
}
