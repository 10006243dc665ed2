/*
 * Lets the user pick a professional skill from a paged suggestion list and reports each choice to
 * the calling screen as a fragment result under the key "ResumeSkillsSuggesterFragment", with the
 * skill in the bundle entry "skills". The view model is built from the navigation arguments, and
 * the user's typed text reaches it through a text item. A loading flag switches between the list
 * and the progress indicator. A choice can come from tapping a suggestion or from a value emitted
 * by the view model's skill flow, and both paths send the result before calling onItemClick.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import fragmentresult.sendFragmentResult
import kotlinx.coroutines.launch
import com.xwray.groupie.Item
import app.navargs.ResumeSkillsSuggesterFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.features.resume.create.presentation.suggesters.skills.ResumeSkillsSuggesterFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragmentV2
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.resume.create.presentation.suggesters.skills.ResumeSkillsSuggesterFragmentViewModelImpl as ResumeSkillsSuggesterFragmentViewModel
import suggestitems.SuggestResultItem
import suggest3.SuggestTextClickItem

internal class ResumeSkillsSuggesterFragment : SingleChoosePagingSuggestFragmentV2<ProfessionalSkill, ResumeSkillsSuggesterFragmentViewModel>() {

    private val args: ResumeSkillsSuggesterFragmentArgs by navArgs()

    /**
     * Koin passes position first and the selected skills as a List second, so the view model's
     * constructor parameters must keep that order; the lambda runs on first access, after args can
     * be resolved.
     */
    override val viewModel: ResumeSkillsSuggesterFragmentViewModelImpl by viewModel {
        parametersOf(
            args.position,
            args.selectedSkills.toList()
        )
    }

    fun getSuggestViewModel(): ResumeSkillsSuggesterFragmentViewModel {
        return viewModel
    }

    override fun getFilteredItems(userInput: String): Item<*> {
        // The input is wrapped in a single item with onTextChanged as its callback, which forwards
        // text to viewModel.onQueryChanged.
        return SuggestTextClickItem(userInput, ::onTextChanged)
    }

    fun onTextChanged(text: String) {
        viewModel.onQueryChanged(text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            with(binding) {
                // While loading, the list is hidden and submit is disabled, so nothing can be
                // chosen from results that are being replaced.
                rvSuggestResult.isVisible = !isLoading
                progress.isVisible = isLoading
                submitButton.isEnabled = !isLoading
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collect when the view drops below STARTED and starts a
            // new one when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSkillFlow().collect {
                    // Uses the same key and bundle entry as createSuggestItem, so the caller gets
                    // the same result from either path.
                    sendFragmentResult(bundleOf("skills" to it), this@ResumeSkillsSuggesterFragment, "ResumeSkillsSuggesterFragment")
                    viewModel.onItemClick(it)
                }
            }
        }
    }

    override fun createSuggestItem(data: SuggestResult<ProfessionalSkill>): Item<*> {
        return SuggestResultItem(data) {
            // The same order as the flow path: the result is sent first, then the view model is
            // notified.
            sendFragmentResult(bundleOf("skills" to it), this, "ResumeSkillsSuggesterFragment")
            viewModel.onItemClick(it)
        }
    }
}
