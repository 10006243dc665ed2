/*
 * Position suggester screen for resume creation, working like the company suggester. Typing,
 * picking a profession suggestion, or tapping the typed-text row each publish the current string
 * under the "position" key. Tapping that row also passes the text to the view model's done action.
 * After the view is built, it sets its own input hint and watches the view model's loading state.
 * While loading, it shows a progress indicator in place of the list and input, and closes the
 * keyboard.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import fragmentresult.sendFragmentResult

import com.xwray.groupie.Item

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest

import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.suggesters.position.ResumePositionSuggesterFragmentViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.suggesters.position.ResumePositionSuggesterFragmentViewModel
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggestFragment

import ru.melrivel.app2.features.resume.create.ui.suggesters.ResumePositionSuggesterFragmentArgs

import suggest3.SuggestTextClickItem

class ResumePositionSuggesterFragment : PositionSuggestFragment<ResumePositionSuggesterFragmentViewModel>() {

    private val navArgs by navArgs<ResumePositionSuggesterFragmentArgs>()

    /**
     * The starting query from the navigation arguments is passed to the view model implementation
     * at creation.
     */
    override val viewModel: ResumePositionSuggesterFragmentViewModel by viewModel<ResumePositionSuggesterFragmentViewModelImpl> { parametersOf(navArgs.query) }

    override fun onSuggestTextChanged(query: String) {
        savePositionResult(query)
    }

    override fun onSuggestSelected(item: DataProfessionSuggest?) {
        // A null selection or a null name sends an empty string.
        savePositionResult(item?.name.orEmpty())
    }

    override fun getFilteredItems(userInput: String): Item<*> {

        return SuggestTextClickItem(
            userInput,
            { text: String ->
                savePositionResult(text)
                // The result is published before the view model handles done, using the same text.
                viewModel.onDoneClick(text)
            }
        )
    }

    /**
     * The receiving screen must use the same request key and the "position" bundle key.
     */
    fun savePositionResult(position: String) {
        sendFragmentResult(
            bundleOf("position" to position),
            this,
            "ResumePositionSuggesterFragment"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint goes on the text input layout and the inner field's hint is cleared, so only
        // one hint is shown.
        binding.tilSuggestInput.hint = getString(R.string.resume_position_hint)
        binding.etSuggestInput.hint = ""

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed but
        // the fragment remains.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.rvSuggestResult.isVisible = !isLoading
            // The input is hidden while loading, so nothing can be typed until results arrive.
            binding.tilSuggestInput.isVisible = !isLoading

            // Hide the keyboard while loading
            if (isLoading) {
                val root = requireActivity()
                // The edit text's window token tells the input method service which window's
                // keyboard to close.
                val focusedView = binding.etSuggestInput ?: View(root)
                (root.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
    }

}
