/*
 * Declares a view model type with no members of its own, taking its whole contract from the shared
 * position suggest view model.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.position.wanted;

import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel;

public interface ResumeWantedPositionSuggesterFragmentViewModel extends PositionSuggestFragmentViewModel {
}
