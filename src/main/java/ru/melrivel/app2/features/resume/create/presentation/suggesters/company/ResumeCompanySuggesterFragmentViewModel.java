/*
 * Extends BriveTorFragmentViewModel with one callback that receives the suggest text when the user
 * finishes.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.company;

import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModel;

public interface ResumeCompanySuggesterFragmentViewModel extends BriveTorFragmentViewModel {

    void onDoneClick(String suggestText);
}
