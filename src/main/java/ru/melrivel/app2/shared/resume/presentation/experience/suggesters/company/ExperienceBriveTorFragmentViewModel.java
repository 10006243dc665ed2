package ru.melrivel.app2.shared.resume.presentation.experience.suggesters.company;

import ru.melrivel.app2.shared.suggester.presentation.company.BaseBriveTorFragmentViewModel;

/**
 * Narrows the shared company suggester model to the experience screen so it can be supplied
 * separately from other company suggesters.
 */
public interface ExperienceBriveTorFragmentViewModel extends BaseBriveTorFragmentViewModel {
}
