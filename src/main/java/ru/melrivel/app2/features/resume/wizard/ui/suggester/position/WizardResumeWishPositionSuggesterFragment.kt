/*
 * Shows the shared position suggest screen for the wished-for position in the resume wizard, with
 * a Koin view model built from the navigation query. It sets the input hint and turns the typed
 * text into a clickable item that reports to the view model.
 */
package ru.melrivel.app2.features.resume.wizard.ui.suggester.position

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.wizard.ui.suggester.position.WizardResumeWishPositionSuggesterFragmentArgs
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.position.WizardResumeWishPositionSuggesterFragmentViewModel
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.position.WizardResumeWishPositionSuggesterFragmentViewModelImpl
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragment
import suggest3.SuggestTextClickItem
import com.xwray.groupie.Item

class WizardResumeWishPositionSuggesterFragment : PositionSuggestFragment<WizardResumeWishPositionSuggesterFragmentViewModel>() {

    private val navArgs: WizardResumeWishPositionSuggesterFragmentArgs by navArgs()
    override val viewModel: WizardResumeWishPositionSuggesterFragmentViewModel by viewModel<WizardResumeWishPositionSuggesterFragmentViewModelImpl> { parametersOf(navArgs.query) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after super so that this hint replaces any hint the base class set.
        super.onViewCreated(view, savedInstanceState)
        binding.etSuggestInput.hint = getString(R.string.my_resume_edit_wish_position)
    }

    /**
     * Builds one item from the user's own text rather than from fetched suggestions. Whatever
     * value the item passes to its click callback goes unchanged to viewModel.onDoneClick.
     */
    override fun getFilteredItems(userInput: String): Item<*> =
        SuggestTextClickItem(userInput) { position ->
            viewModel.onDoneClick(position)
        }

}
