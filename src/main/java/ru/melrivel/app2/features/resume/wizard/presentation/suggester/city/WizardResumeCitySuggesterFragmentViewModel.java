/*
 * Gives the wizard city suggester a distinct ViewModel type that adds nothing to
 * BaseRegionSuggestFragmentViewModel.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.suggester.city;

import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModel;

public interface WizardResumeCitySuggesterFragmentViewModel extends BaseRegionSuggestFragmentViewModel {
}
