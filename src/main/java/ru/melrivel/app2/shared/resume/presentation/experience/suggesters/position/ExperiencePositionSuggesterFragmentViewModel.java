/*
 * Position suggester view model for the experience form; it adds no members to the shared position
 * suggester contract.
 */
package ru.melrivel.app2.shared.resume.presentation.experience.suggesters.position;

import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel;

public interface ExperiencePositionSuggesterFragmentViewModel extends PositionSuggestFragmentViewModel {

}
