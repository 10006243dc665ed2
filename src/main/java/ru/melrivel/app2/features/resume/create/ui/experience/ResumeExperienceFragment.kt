/*
 * Lets the user edit one work-experience entry inside the resume form, reusing
 * ExperienceFragmentV2 and turning its comment field on. The view model is injected with the
 * navigation argument's experience id and a fixed form key. After the base view is built, the
 * fragment listens for text results under two result keys and passes that text to the view model
 * as the comment.
 */
package ru.melrivel.app2.features.resume.create.ui.experience

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.setFragmentResultListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.create.presentation.experience.ResumeExperienceFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragmentV2

class ResumeExperienceFragment : ExperienceFragmentV2<ResumeExperienceFragmentViewModelImpl>() {

    private val navArgs: ResumeExperienceFragmentArgs by navArgs()

    /**
     * The injected view model is created lazily on first access, so navArgs is only read then; the
     * id and the key string are passed as parameters in that order.
     */
    override val viewModel: ResumeExperienceFragmentViewModelImpl by inject {
        parametersOf(navArgs.experienceId, "EDIT-RESUME-FORM-EXP")
    }

    override val isCommentVisible: Boolean = true
    override val hasBackNavigation: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the comment text returned from the about-experience screen (the one
        // ExperienceCoordinator.openComment opens, or its V2 form)
        for (key in listOf("AboutExperienceFragment", "AboutExperienceFragmentV2")) setFragmentResultListener(key) { _, bundle ->
            val text = bundle.getString("about_text")
            // A result bundle without "about_text" yields an empty string, so the comment is
            // cleared rather than left as it was.
            viewModel.setComment(text ?: "")
        }
    }
}
