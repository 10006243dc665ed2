/*
 * Gives the wizard country suggester a distinct ViewModel type that adds nothing to
 * BaseCountrySuggestFragmentViewModel.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.suggester.country;

import ru.melrivel.app2.shared.suggester.presentation.country.BaseCountrySuggestFragmentViewModel;

public interface WizardResumeCountrySuggestFragmentViewModel extends BaseCountrySuggestFragmentViewModel {
}
