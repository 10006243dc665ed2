/*
 * Shows the shared ExperienceFragmentV2 screen inside the resume wizard, backed by a view model
 * that Koin builds from the cvId and experienceId navigation arguments. The wizard version turns
 * off back navigation and hides the comment field.
 */
package ru.melrivel.app2.features.resume.wizard.ui.experience

import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.resume.wizard.ui.experience.WizardResumeExperienceFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.wizard.presentation.experience.WizardResumeExperienceFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragmentV2

internal class WizardResumeExperienceFragment : ExperienceFragmentV2<WizardResumeExperienceFragmentViewModelImpl>() {

    private val navArgs: WizardResumeExperienceFragmentArgs by navArgs()

    /**
     * Koin's inject is lazy, so navArgs is read on first use rather than at construction;
     * viewModel below always returns this same instance.
     */
    private val presenter: WizardResumeExperienceFragmentViewModelImpl by inject { parametersOf(navArgs.cvId, navArgs.experienceId) }

    override val hasBackNavigation = false

    override val isCommentVisible = false

    override val viewModel: WizardResumeExperienceFragmentViewModelImpl get() = presenter
}
