/*
 * Declares no members and takes its whole contract from the shared experience fragment view model
 * interface.
 */
package ru.melrivel.app2.features.resume.create.presentation.experience;

import ru.melrivel.app2.shared.resume.presentation.experience.ExperienceFragmentViewModel;

public interface ResumeExperienceFragmentViewModel extends ExperienceFragmentViewModel {
}
