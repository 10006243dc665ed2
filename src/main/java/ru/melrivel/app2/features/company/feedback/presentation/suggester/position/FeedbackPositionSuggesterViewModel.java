/*
 * Position suggester view model for the feedback flow; it adds no members to
 * PositionSuggestFragmentViewModel.
 */
package ru.melrivel.app2.features.company.feedback.presentation.suggester.position;

import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel;

public interface FeedbackPositionSuggesterViewModel extends PositionSuggestFragmentViewModel { }
