/*
 * Position picker for a resume experience entry. It returns the chosen position under bundle key
 * "position" with request key "ExperiencePositionSuggesterFragment". Its view model is created
 * from the navigation query. Typed text is sent and then passed to the base class's own handling.
 * A selected suggestion sends its name, and the raw-input row sends its text and re-runs the
 * search with it. After base setup, onViewCreated swaps in a position-specific input hint.
 */
package ru.melrivel.app2.shared.resume.ui.experience.suggesters.position

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import fragmentresult.sendFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.resume.ui.experience.suggesters.position.ExperiencePositionSuggesterFragmentArgs
import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.position.ExperiencePositionSuggesterFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.position.ExperiencePositionSuggesterFragmentViewModel
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragment
import suggest3.SuggestTextClickItem

class ExperiencePositionSuggesterFragment : PositionSuggestFragment<ExperiencePositionSuggesterFragmentViewModel>() {

    private val navArgs: ExperiencePositionSuggesterFragmentArgs by navArgs()
    /**
     * The property is typed as ExperiencePositionSuggesterFragmentViewModel, while Koin resolves a ExperiencePositionSuggesterFragmentViewModelImpl
     * built with the navigation query.
     */
    override val viewModel: ExperiencePositionSuggesterFragmentViewModel by viewModel<ExperiencePositionSuggesterFragmentViewModelImpl> {
        parametersOf(navArgs.query)
    }

    override fun onSuggestText(text: String?) {
        // Null becomes an empty string for the result, while super.onSuggestText still gets the
        // original value.
        sendResult(text.orEmpty())
        super.onSuggestText(text)
    }

    override fun onSuggestSelected(item: DataProfessionSuggest?) {
        // Nothing is sent when the item or its name is null.
        item?.name?.let { sendResult(it) }
    }

    override fun getFilteredItems(userInput: String): com.xwray.groupie.Item<*> = SuggestTextClickItem(userInput) { text ->
        sendResult(text)
        // Unlike the company pickers, this does not go back; it feeds the chosen text into the
        // view model as the new search input.
        viewModel.onQueryChanged(text)
    }

    fun sendResult(text: String) {
        sendFragmentResult(bundleOf("position" to text), this, "ExperiencePositionSuggesterFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base onViewCreated runs first, and binding is used only after it returns.
        super.onViewCreated(view, savedInstanceState)
        binding.tilSuggestInput.setHint(getString(R.string.resume_experience_position_hint))
    }
}
