/*
 * Shows a feedback form with three opinion rows (advantages, disadvantages, comment) and a next
 * button. Taps on the rows and the button go straight to the view model. The row text and the
 * loading state come back through view-model LiveData. Click listeners are wired first, then
 * observers tied to the view's lifecycle fill each row and swap the progress indicator against the
 * content.
 */
package ru.melrivel.app2.features.company.feedback.ui.opinion

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.features.company.feedback.presentation.opinion.OpinionZalneViaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.features.company.feedback.databinding.FragmentOpinionZalneViaBinding
import ru.melrivel.app2.features.company.feedback.presentation.opinion.OpinionZalneViaViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

internal class OpinionZalneViaFragment :
    BaseVMFragment<OpinionZalneViaViewModel, FragmentOpinionZalneViaBinding>() {

    /**
     * Bound lazily from the fragment's view, so it is read only in onViewCreated and in the
     * observers, after the view exists.
     */
    override val binding by viewBinding(FragmentOpinionZalneViaBinding::bind)

    /**
     * Koin builds the concrete implementation, but the fragment sees it only through the interface
     * type.
     */
    override val viewModel: OpinionZalneViaViewModel by viewModel<OpinionZalneViaViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_opinion_company_feedback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // All three rows use the same included layout with tvTitle and tvOpinion, and the hint
            // stays visible until the view model sends non-empty text.
            with(opinionAdvantages) {
                (tvTitle as AppCompatTextView).text = getString(R.string.app2_feedback_pro)
                (tvOpinion as AppCompatTextView).hint = getString(R.string.app2_feedback_hint)
                // A tap anywhere on the row is passed to the view model, and the row text changes
                // only when the matching LiveData emits.
                root.setOnClickListener {
                    viewModel.onAdvantagesClick()
                }
            }

            with(opinionDisadvantages) {
                (tvTitle as AppCompatTextView).text = getString(R.string.app2_feedback_con)
                (tvOpinion as AppCompatTextView).hint = getString(R.string.app2_feedback_con_hint)
                root.setOnClickListener {
                    viewModel.onDisadvantagesClick()
                }
            }

            with(opinionComment) {
                (tvTitle as AppCompatTextView).text = getString(R.string.app2_feedback_comment)
                (tvOpinion as AppCompatTextView).hint = getString(R.string.app2_feedback_hint_no)
                root.setOnClickListener {
                    viewModel.onCommentClick()
                }
            }

            abNext.setOnClickListener {
                viewModel.onSaveClick()
            }
        }

        // A null value clears the text so the hint shows again, and padding is trimmed, so "  good
        // " is shown as "good".
        viewModel.advantages.observe(viewLifecycleOwner) { value ->
            (binding.opinionAdvantages.tvOpinion as AppCompatTextView).text = value?.trim()
        }

        viewModel.disadvantages.observe(viewLifecycleOwner) { value ->
            (binding.opinionDisadvantages.tvOpinion as AppCompatTextView).text = value?.trim()
        }

        viewModel.comment.observe(viewLifecycleOwner) { value ->
            (binding.opinionComment.tvOpinion as AppCompatTextView).text = value?.trim()
        }

        // While loading is true, only the progress indicator is visible and both the action area
        // and the content are hidden; false reverses this.
        viewModel.isLoading().observe(viewLifecycleOwner) { progress ->
            binding.progress.isVisible = progress
            binding.flAction.isVisible = progress.not()
            binding.svContent.isVisible = progress.not()
        }
    }
}
