/*
 * Work-experience form screen built on ExperienceFragment, with the comment field turned on. Its
 * view model is injected with the experience passed in the navigation arguments. Once the base
 * view exists, it sets the toolbar title and listens for the "AboutExperienceFragment" result,
 * which ProfileWorkExperienceFragmentSubscribeOnCommentResult1 writes into that view model's
 * description.
 */
package ru.melrivel.app2.features.profile.settings.ui.workexperience

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.resume.experience.ExperienceFormViewModel
import navargs.ProfileWorkExperienceFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import androidx.fragment.app.setFragmentResultListener
import ru.melrivel.app2.features.profile.settings.presentation.ProfileWorkExperienceFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment

class ProfileWorkExperienceFragment : ExperienceFragment() {

    private val navArgs: ProfileWorkExperienceFragmentArgs by navArgs()
    /**
     * Internal so the comment-result callback can reach the concrete view model; it is resolved
     * lazily, and navArgs.experience is read only at that point.
     */
    internal val viewModelImpl: ProfileWorkExperienceFragmentViewModelImpl by inject {
        parametersOf(navArgs.experience)
    }

    override val viewModel: ExperienceFormViewModel
        get() = viewModelImpl

    override val isCommentEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(ru.melrivel.app2.ui.R.string.resume_experience_title))

        setFragmentResultListener("AboutExperienceFragment", ProfileWorkExperienceFragmentSubscribeOnCommentResult1(this))
    }
}
