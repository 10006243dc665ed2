package ru.melrivel.app2.shared.resume.presentation.experience.suggesters.company;

import ru.melrivel.app2.components.models.suggester.CompanySuggester;
import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModel;

/**
 * Narrows the shared company suggester model to the experience screen so it can be supplied
 * separately from other company suggesters.
 */
public interface ExperienceBriveTorFragmentViewModel extends BriveTorFragmentViewModel {

    /** The typed text is confirmed (the keyboard's done action). */
    void onDoneClick(String text);

    void onSuggestItemClick(CompanySuggester data);
}
