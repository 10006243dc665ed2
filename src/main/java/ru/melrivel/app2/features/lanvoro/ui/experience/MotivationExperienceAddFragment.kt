/*
 * Plugs a view model, built from the navigation arguments' resume id and position, into the shared
 * ExperienceFragment screen, with isCommentEnabled set to false.
 */
package ru.melrivel.app2.features.lanvoro.ui.experience

import androidx.navigation.fragment.navArgs
import args.MotivationExperienceAddArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.lanvoro.presentation.experience.add.MotivationExperienceFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.ui.experience.ExperienceFragment

class MotivationExperienceAddFragment : ExperienceFragment<Any>() {
    private val navArgs: MotivationExperienceAddArgs by navArgs()

    /**
     * Koin passes resumeId and then position as construction parameters, so their order must match
     * the view model's definition.
     */
    override val viewModel: MotivationExperienceFragmentViewModelImpl by viewModel {
        parametersOf(
            navArgs.resumeId,
            navArgs.position
        )
    }

    override val isCommentEnabled: Boolean = false
}
