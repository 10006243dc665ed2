/*
 * Gives the wizard's experience screen a distinct ViewModel type that reuses
 * ExperienceFragmentViewModel's contract unchanged.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.experience;

import ru.melrivel.app2.shared.resume.presentation.experience.ExperienceFragmentViewModel;

public interface WizardResumeExperienceFragmentViewModel extends ExperienceFragmentViewModel {
}
