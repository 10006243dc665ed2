package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import fragmentresult.sendFragmentResult

import items.SuggestItem

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import positionmodel.PositionSuggestion

import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.suggesters.position.ResumePositionSuggesterViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.position.PositionSuggesterFragment

import suggestdata.SuggestData

import suggesterargs.SuggesterFragmentArgs

import suggestervm.SuggesterViewModel

import userinput.UserInputItem

class ResumePositionSuggesterFragment : PositionSuggesterFragment() {

    private val navArgs by navArgs<SuggesterFragmentArgs>()

    /**
     * navArgs.value is passed as the view model's constructor parameter.
     */
    private val viewModel by viewModel<ResumePositionSuggesterViewModelImpl> { parametersOf(navArgs.value) }

    /**
     * Each keystroke replaces the stored position, so free text is returned without a selection.
     */
    override fun onQueryChanged(query: String) {
        savePositionResult(query)
    }

    override fun onSuggestionSelected(item: PositionSuggestion) {
        savePositionResult(item.name)
    }

    override fun createUserInputItem(userInput: String): SuggestItem<*> {

        return UserInputItem(
            0,
            { text: String ->
                savePositionResult(text)
                // The result is saved before the view model is told about the input.
                viewModel.onUserInputSelected(text)
            },
            SuggestData(userInput, userInput)
        )
    }

    /**
     * The receiver must use request key "ResumePositionSuggesterFragment" and the "position"
     * string key.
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
        // The hint goes on the layout and the inner field's hint is cleared, so the text is not
        // shown twice.
        binding.tilSuggestInput.hint = getString(R.string.resume_position_hint)
        binding.etSuggestInput.hint = ""

        // While loading, only the progress indicator is shown. The list and the input are hidden
        // and come back together when loading ends.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.rvSuggestResult.isVisible = !isLoading
            binding.tilSuggestInput.isVisible = !isLoading

            // Hide the keyboard while loading
            if (isLoading) {
                val root = requireActivity()
                val focusedView = binding.etSuggestInput ?: View(root)
                (root.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
    }

    override fun getViewModel(): SuggesterViewModel = viewModel
}
