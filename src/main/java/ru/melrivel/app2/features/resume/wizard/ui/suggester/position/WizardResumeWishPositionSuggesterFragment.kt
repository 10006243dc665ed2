package ru.melrivel.app2.features.resume.wizard.ui.suggester.position

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import positionargs.PositionSuggesterArgs
import positionsuggester.PositionSuggesterPresenter
import positionsuggester.PositionSuggesterViewModel
import presenter.BasePresenter
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggesterFragment
import useritem.UserInputItem
import x9.i_2

/**
 * Wished-position picker for the resume wizard, built on the shared position suggester.
 */
class WizardResumeWishPositionSuggesterFragment : PositionSuggesterFragment() {

    private val navArgs: PositionSuggesterArgs by navArgs()
    private val viewModel: PositionSuggesterPresenter by viewModel<PositionSuggesterViewModel> { parametersOf(navArgs.returnResultKey) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated so this hint is the one shown.
        binding.searchInput.hint = getString(R.string.my_resume_edit_wish_position)
    }

    /**
     * The list row for free-typed text; choosing it sends the typed position to the view model as
     * the user's selection.
     */
    override fun createUserInputItem(userInput: String): i_2<*> =
        UserInputItem(userInput) { position ->
            viewModel.onUserInputSelected(position)
        }

    override fun createPresenter(): BasePresenter = viewModel

}
