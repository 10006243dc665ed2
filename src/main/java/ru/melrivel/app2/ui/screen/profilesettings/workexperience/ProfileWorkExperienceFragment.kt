/*
 * Experience editor screen that hands ExperienceFragment a view model built with the experience id
 * from navigation arguments, and shows a back button. After the view is created, it listens for
 * the "AboutExperienceFragment" result and writes the returned about text into that same view
 * model.
 */
package ru.melrivel.app2.ui.screen.profilesettings.workexperience

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.resume.experience.ExperienceViewModel
import fragmentresult.FragmentResultHelper
import navargs.WorkExperienceArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment

class ProfileWorkExperienceFragment : ExperienceFragment() {

    private val navArgs by navArgs<WorkExperienceArgs>()

    private val viewModel: ProfileWorkExperienceFragmentViewModelImpl by inject {
        parametersOf(navArgs.experienceId)
    }

    override val backButtonVisible: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResultHelper.setFragmentResultListener(
            this,
            "AboutExperienceFragment"
        ) { _, bundle ->
            val aboutText: String = bundle.getString("about_text") ?: ""
            // A result without "about_text" sets an empty string rather than keeping the previous
            // text.
            viewModel.experienceAboutText.value = aboutText
        }
    }

    override fun createViewModel(): ExperienceViewModel = viewModel
}
