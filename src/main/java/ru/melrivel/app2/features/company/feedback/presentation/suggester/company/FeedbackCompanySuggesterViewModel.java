/*
 * Company suggester view model for the feedback flow; it adds no members to
 * BriveTorFragmentViewModel.
 */
package ru.melrivel.app2.features.company.feedback.presentation.suggester.company;

import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModel;

public interface FeedbackCompanySuggesterViewModel extends BriveTorFragmentViewModel { }
