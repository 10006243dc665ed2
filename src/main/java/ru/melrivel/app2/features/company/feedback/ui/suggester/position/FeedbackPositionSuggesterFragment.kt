/*
 * Runs a single-choice search screen for professions inside company feedback. Each suggestion
 * becomes a ProfessionSuggestItem row, and both row taps and the typed text are sent to a view
 * model that Koin builds from the screen's navigation argument.
 */
package ru.melrivel.app2.features.company.feedback.ui.suggester.position

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.xwray.groupie.Item
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.company.feedback.ui.suggester.position.FeedbackPositionSuggesterFragmentArgs
import ru.melrivel.app2.features.company.feedback.presentation.suggester.position.FeedbackPositionSuggesterViewModel
import ru.melrivel.app2.features.company.feedback.presentation.suggester.position.FeedbackPositionSuggesterViewModelImpl
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.ProfessionSuggestItem

/**
 * The type arguments tie the base screen's suggestions to DataProfessionSuggest and its view model
 * to FeedbackPositionSuggesterViewModel.
 */
class FeedbackPositionSuggesterFragment : SingleChooseSuggestFragment<DataProfessionSuggest, FeedbackPositionSuggesterViewModel>() {

    private val navArgs: FeedbackPositionSuggesterFragmentArgs by navArgs()

    /**
     * navArgs.positionId is handed to FeedbackPositionSuggesterViewModelImpl through Koin when the view
     * model is first accessed.
     */
    override val viewModel: FeedbackPositionSuggesterViewModel by viewModel<FeedbackPositionSuggesterViewModelImpl> { parametersOf(navArgs.position) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, so the hints set below are applied after it.
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The hint goes on the input layout and the field's own hint is emptied, so only one
            // hint text is set for this input.
            tilSuggestInput.hint = getString(R.string.feedback_position_search_hint)
            etSuggestInput.hint = ""
        }
    }

    /** The keyboard's done action confirms the typed text. */
    override fun onSuggestText(text: String?) = viewModel.onDoneClick(text)

    /**
     * Each suggestion result is wrapped in its own row, and the row's selection callback passes
     * the chosen item to onSuggestItemClick.
     */
    override fun createSuggestItem(data: SuggestResult<DataProfessionSuggest>): Item<*> = ProfessionSuggestItem(
        data,
        onItemSelect = { item -> viewModel.onSuggestItemClick(item) }
    )
}
