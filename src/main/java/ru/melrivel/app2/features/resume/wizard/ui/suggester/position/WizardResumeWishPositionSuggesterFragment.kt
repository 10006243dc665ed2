package ru.melrivel.app2.features.resume.wizard.ui.suggester.position

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.wizard.ui.suggester.position.WizardResumeWishPositionSuggesterFragmentArgs as PositionSuggesterArgs
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.position.WizardResumeWishPositionSuggesterFragmentViewModel as PositionSuggesterPresenter
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.position.WizardResumeWishPositionSuggesterFragmentViewModelImpl as PositionSuggesterViewModel
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragment as PositionSuggesterFragment
import suggest3.SuggestTextClickItem as UserInputItem
import com.xwray.groupie.Item

/**
 * Wished-position picker for the resume wizard, built on the shared position suggester.
 */
class WizardResumeWishPositionSuggesterFragment : PositionSuggesterFragment<PositionSuggesterPresenter>() {

    private val navArgs: PositionSuggesterArgs by navArgs()
    override val viewModel: PositionSuggesterPresenter by viewModel<PositionSuggesterViewModel> { parametersOf(navArgs.query) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated so this hint is the one shown.
        binding.etSuggestInput.hint = getString(R.string.my_resume_edit_wish_position)
    }

    /**
     * The list row for free-typed text; choosing it sends the typed position to the view model as
     * the user's selection.
     */
    override fun getFilteredItems(userInput: String): Item<*> =
        UserInputItem(userInput) { position ->
            viewModel.onDoneClick(position)
        }

}
