package ru.melrivel.app2.features.resume.wizard.ui.experience

import androidx.navigation.fragment.navArgs
import experienceargs.ExperienceWizardArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import presenter.BasePresenter
import ru.melrivel.app2.features.resume.wizard.presentation.experience.ExperiencePresenter
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment

/**
 * Resume-wizard step that reuses the shared experience screen, with back navigation turned off and
 * a presenter built from this step's navigation arguments.
 */
class WizardResumeExperienceFragment : ExperienceFragment<Any>() {

    private val navArgs: ExperienceWizardArgs by navArgs()

    /**
     * Lazy inject, so navArgs are read only when the presenter is first used and not while the
     * fragment is being constructed.
     */
    private val presenter: ExperiencePresenter by inject { parametersOf(navArgs.returnResultKey, navArgs.args) }

    override val isBackEnabled = false

    override fun createPresenter(): BasePresenter = presenter
}
