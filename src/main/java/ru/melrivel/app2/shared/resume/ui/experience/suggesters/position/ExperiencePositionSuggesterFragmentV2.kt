/*
 * V2 position picker that returns the chosen position under bundle key "position" and request key
 * "ExperiencePositionSuggesterFragmentV2". Text input and a selected suggestion only send the
 * result. Clicking the raw-input row sends the text and then feeds it back as the search text, so
 * the screen stays open.
 */
package ru.melrivel.app2.shared.resume.ui.experience.suggesters.position

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import fragmentresult.FragmentResults
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import positionargs.ExperiencePositionSuggesterFragmentV2Args
import app.search.picker.SearchPresenterView
import app.search.picker.SecondResultPickerPresenter
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragmentV2
import suggest3.SuggestTextClickItem

class ExperiencePositionSuggesterFragmentV2 : PositionSuggestFragmentV2() {

    private val navArgs: ExperiencePositionSuggesterFragmentV2Args by navArgs()
    /**
     * Koin resolves SecondResultPickerPresenter with the navigation query. The fragment sees it
     * only as SearchPresenterView.
     */
    override val viewModel: SearchPresenterView by viewModel<SecondResultPickerPresenter> {
        parametersOf(navArgs.query)
    }

    override fun onTextInput(text: String) {
        sendResult(text)
    }

    override fun onSuggestionSelected(item: DataProfessionSuggest) {
        sendResult(item.name)
    }

    override fun createUserInputItem(userInput: String) = SuggestTextClickItem(userInput) { text ->
        sendResult(text)
        // Does not go back. The clicked text becomes the presenter's new search input.
        viewModel.onTextChanged(text)
    }

    fun sendResult(text: String) {
        FragmentResults.send(bundleOf("position" to text), this, "ExperiencePositionSuggesterFragmentV2")
    }
}
