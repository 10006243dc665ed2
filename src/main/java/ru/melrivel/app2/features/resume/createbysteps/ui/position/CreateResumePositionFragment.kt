/*
 * Runs the resume-creation step where the user chooses a position, on top of a paged suggestion
 * screen. The overridden getters give the base fragment this step's input field, result list and
 * layout. Its hooks toggle the progress views and the next button. Tapping a suggestion or the
 * typed-text item saves a profession name through the view model, and the next button then moves
 * on.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.position

import searchpaging.PositionSuggestViewModel
import com.xwray.groupie.Item
import ru.melrivel.app2.shared.suggester.ui.items.ProfessionSuggestItem
import androidx.appcompat.widget.AppCompatTextView
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import suggest3.SuggestTextClickItem

import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeSuggesterStepFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.position.CreateResumePositionViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment

class CreateResumePositionFragment : BasePagingSuggestFragment<DataProfessionSuggest, PositionSuggestViewModel, CreateResumeSuggesterStepFragmentBinding>() {

    private val suggestEnabled: Boolean = true
    /**
     * Koin builds CreateResumePositionViewModelImpl, but the fragment reaches it only through the
     * PositionSuggestViewModel type.
     */
    override val viewModel: PositionSuggestViewModel by viewModel<CreateResumePositionViewModelImpl>()
    override val binding: CreateResumeSuggesterStepFragmentBinding by viewBinding(CreateResumeSuggesterStepFragmentBinding::bind)

    override fun getEditText(): EditText = binding.etSuggestInput

    fun getContainerView(): View = binding.suggestContainer

    override fun getRecyclerView(): RecyclerView = binding.rvSuggestResult

    override fun initObservers() {
        super.initObservers()
        // A loading state shows the progress view and hides the content, so the two are never
        // visible together.
        viewModel.isLoadingData.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.contentContainer.isVisible = !isLoading
        }
    }

    /**
     * The raw input becomes its own clickable item, so a position absent from the suggestions can
     * still be saved word for word.
     */
    override fun getFilteredItems(userInput: String): Item<*> {
        return SuggestTextClickItem(userInput) { viewModel.saveProfession(it) }
    }

    /**
     * Returning null means this step supplies no empty-state text view.
     */
    override fun getEmptyView(): AppCompatTextView? = null

    override fun onSuggestInitialLoadingChanged(loading: Boolean) {
        binding.suggestListProgress.isVisible = loading
    }

    override fun onSuggestTextChanged(text: String) {
        // The next button shows only when the text has a non-whitespace character: "  " hides it
        // and "Dev" shows it.
        binding.abNext.isVisible = text.isNullOrBlank().not()
    }

    override fun createSuggestItem(data: SuggestResult<DataProfessionSuggest>): Item<*> {
        // Only the suggestion's name is saved, the same call the typed-text item makes.
        return ProfessionSuggestItem(data) { viewModel.saveProfession(it.name) }
    }

    fun isSuggestEnabled(): Boolean {
        return suggestEnabled
    }

    override val layoutId: Int get() = R.layout.create_resume_suggester_step_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.abNext.setOnClickListener {
            viewModel.nextStep()
        }
        binding.stepHeader.text = getString(R.string.create_resume_position_input_hint)
        binding.etSuggestInput.hint = getString(R.string.create_resume_position_field_hint)
        // This runs on every view creation, so a recreated view reports the page again.
        viewModel.trackPageShown()
    }
}
