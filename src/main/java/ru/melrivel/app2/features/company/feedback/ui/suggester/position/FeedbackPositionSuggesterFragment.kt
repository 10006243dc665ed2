package ru.melrivel.app2.features.company.feedback.ui.suggester.position

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.xwray.groupie.Item
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.company.feedback.ui.suggester.position.FeedbackPositionSuggesterFragmentArgs as FeedbackPositionSuggesterArgs
import ru.melrivel.app2.features.company.feedback.presentation.suggester.position.FeedbackPositionSuggesterViewModel as FeedbackPositionPresenter
import ru.melrivel.app2.features.company.feedback.presentation.suggester.position.FeedbackPositionSuggesterViewModelImpl as FeedbackPositionPresenterImpl
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.ProfessionSuggestItem as SuggestItem

class FeedbackPositionSuggesterFragment : SingleChooseSuggestFragment<DataProfessionSuggest, FeedbackPositionPresenter>() {

    private val navArgs: FeedbackPositionSuggesterArgs by navArgs()

    /**
     * navArgs.positionId is handed to FeedbackPositionPresenterImpl through Koin when the view
     * model is first accessed.
     */
    override val viewModel: FeedbackPositionPresenter by viewModel<FeedbackPositionPresenterImpl> { parametersOf(navArgs.position) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tilSuggestInput.hint = getString(R.string.feedback_position_search_hint)
            // The hint is moved to the input layout and cleared on the edit text so only one hint
            // shows.
            etSuggestInput.hint = ""
        }
    }

    /** The keyboard's done action confirms the typed text. */
    override fun onSuggestText(text: String?) = viewModel.onDoneClick(text)

    /**
     * Tapping a suggestion submits feedback with that item directly instead of only selecting it.
     */
    override fun createSuggestItem(data: SuggestResult<DataProfessionSuggest>): Item<*> = SuggestItem(
        data,
        onItemSelect = { item -> viewModel.onSuggestItemClick(item) }
    )
}
