/*
 * Gives the wizard wish-position suggester a distinct ViewModel type that adds nothing to
 * PositionSuggestFragmentViewModel.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.suggester.position;

import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel;

public interface WizardResumeWishPositionSuggesterFragmentViewModel extends PositionSuggestFragmentViewModel {
}
