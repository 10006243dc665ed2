package ru.melrivel.app2.features.company.feedback.ui.suggester.position

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import listitems.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.feedback.FeedbackPositionSuggesterArgs
import app.feedback2.FeedbackPositionPresenter
import positionsuggester.FeedbackPositionPresenterImpl
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragment
import search.SuggestResult
import app.banner.items.SuggestItem

class FeedbackPositionSuggesterFragment : SingleChoosePagingSuggestFragment() {

    private val navArgs: FeedbackPositionSuggesterArgs by navArgs()

    /**
     * navArgs.positionId is handed to FeedbackPositionPresenterImpl through Koin when the view
     * model is first accessed.
     */
    override val viewModel: FeedbackPositionPresenter by viewModel<FeedbackPositionPresenterImpl> { parametersOf(navArgs.positionId) }

    override val enabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            inputLayoutSearch.hint = getString(R.string.feedback_position_search_hint)
            // The hint is moved to the input layout and cleared on the edit text so only one hint
            // shows.
            searchEditText.hint = ""
        }
    }

    /**
     * Tapping a suggestion submits feedback with that item directly instead of only selecting it.
     */
    override fun createSuggestItem(data: SuggestResult): ListItem = SuggestItem(
        data,
        onClick = { item -> viewModel.submitFeedback(item) }
    )
}
