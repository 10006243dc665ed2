package ru.melrivel.app2.features.resume.wizard.presentation.suggester.city;

import ru.melrivel.app2.features.search.presentation.suggest.region.base.BaseRegionSuggestFragmentViewModel;

/**
 * Adds nothing to the base region suggester view model.
 */
public interface ExperienceCitySuggesterFragmentViewModel extends BaseRegionSuggestFragmentViewModel {
}
