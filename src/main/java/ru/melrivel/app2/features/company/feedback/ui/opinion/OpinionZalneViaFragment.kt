package ru.melrivel.app2.features.company.feedback.ui.opinion

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import opinion.OpinionCompanyFeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.features.company.feedback.databinding.FragmentOpinionZalneViaBinding
import ru.melrivel.app2.features.company.feedback.presentation.opinion.OpinionZalneViaViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

internal class OpinionZalneViaFragment :
    BaseVMFragment<OpinionCompanyFeedbackViewModel, FragmentOpinionZalneViaBinding>() {

    /**
     * Binding is bound to the inflated view from getLayoutId, so it is only valid between view
     * creation and destruction.
     */
    override val binding by viewBinding(FragmentOpinionZalneViaBinding::bind)

    override val viewModel: OpinionCompanyFeedbackViewModel by viewModel<OpinionZalneViaViewModelImpl>()

    override fun getLayoutId(): Int = R.layout.fragment_opinion_company_feedback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The three fields share one included layout, so title and body must be
            // AppCompatTextView or these casts throw at view creation.
            with(flPro) {
                (title as AppCompatTextView).text = getString(R.string.app2_feedback_pro)
                (body as AppCompatTextView).hint = getString(R.string.app2_feedback_hint)
                // The whole block, not just the body, takes the click, so editing is delegated to
                // the view model rather than typed in place.
                content.setOnClickListener {
                    viewModel.onProsClick()
                }
            }

            with(flCon) {
                (title as AppCompatTextView).text = getString(R.string.app2_feedback_con)
                (body as AppCompatTextView).hint = getString(R.string.app2_feedback_con_hint)
                content.setOnClickListener {
                    viewModel.onConsClick()
                }
            }

            with(flComment) {
                (title as AppCompatTextView).text = getString(R.string.app2_feedback_comment)
                (body as AppCompatTextView).hint = getString(R.string.app2_feedback_hint_no)
                content.setOnClickListener {
                    viewModel.onCommentClick()
                }
            }

            btnSend.setOnClickListener {
                viewModel.sendOpinion()
            }
        }

        // Body text is trimmed only for display; a null value clears the text so the hint set
        // above shows again.
        viewModel.pros.observe(viewLifecycleOwner) { value ->
            (binding.flPro.body as AppCompatTextView).text = value?.trim()
        }

        viewModel.cons.observe(viewLifecycleOwner) { value ->
            (binding.flCon.body as AppCompatTextView).text = value?.trim()
        }

        viewModel.comment.observe(viewLifecycleOwner) { value ->
            (binding.flComment.body as AppCompatTextView).text = value?.trim()
        }

        // Progress and content are mutually exclusive: while progress is true the spinner shows
        // and both the action bar and the scrolling form are hidden, so the send button cannot be
        // pressed again mid-request.
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.progress.isVisible = progress
            binding.flAction.isVisible = progress.not()
            binding.svContent.isVisible = progress.not()
        }
    }
}
