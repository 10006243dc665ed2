/*
 * Reuses the position suggest contract for resume screens without adding any members.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.position;

import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel;

public interface ResumePositionSuggesterFragmentViewModel extends PositionSuggestFragmentViewModel {
}
