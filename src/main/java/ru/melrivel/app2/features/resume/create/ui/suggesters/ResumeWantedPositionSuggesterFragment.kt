/*
 * Lets the user choose a wanted position for a resume and returns it through the fragment result
 * API. Typed text, a picked profession and the row echoing the input all end in publishPosition,
 * which posts the string under the fragment's own key.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import com.xwray.groupie.Item
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.navargs.ResumeWantedPositionSuggesterFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragmentV2
import suggest3.SuggestTextClickItem
import ru.melrivel.app2.features.resume.create.presentation.suggesters.position.wanted.ResumeWantedPositionSuggesterFragmentViewModel
import ru.melrivel.app2.features.resume.create.presentation.suggesters.position.wanted.ResumeWantedPositionSuggesterFragmentViewModelImpl

class ResumeWantedPositionSuggesterFragment : PositionSuggestFragmentV2<ResumeWantedPositionSuggesterFragmentViewModel>() {

    private val navArgs by navArgs<ResumeWantedPositionSuggesterFragmentArgs>()
    /**
     * Built lazily, so navArgs.query is read on first use and passed to the view model's factory.
     */
    override val viewModel: ResumeWantedPositionSuggesterFragmentViewModel by viewModel<ResumeWantedPositionSuggesterFragmentViewModelImpl> { parametersOf(navArgs.query) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSuggestText(text: String?) {
        // Null text becomes an empty string, and the result is posted before the base handling
        // runs.
        publishPosition(text.orEmpty())
        super.onSuggestText(text)
    }

    override fun onSuggestSelected(item: DataProfessionSuggest?) {
        // Does not call the base method; a null item or a null name posts an empty string.
        publishPosition(item?.name.orEmpty())
    }

    override fun getFilteredItems(userInput: String): Item<*> {
        // On click the text is published first, then handed to the view model's onDoneClick.
        return SuggestTextClickItem(userInput) {
            publishPosition(it)
            viewModel.onDoneClick(it)
        }
    }

    private fun publishPosition(position: String) {
        setFragmentResult(
            "ResumeWantedPositionSuggesterFragment",
            bundleOf(
                "position" to position
            )
        )
    }

    private companion object {
        const val INITIAL_VALUE = 0
    }
}
