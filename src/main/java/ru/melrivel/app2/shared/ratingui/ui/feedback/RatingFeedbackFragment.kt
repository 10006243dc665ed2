/*
 * Shows a text form for feedback on a rating and closes once the view model signals that sending
 * is over. The navigation arguments reach the view model when it is created. The field is then
 * filled from the view model's message. After that, each edit, the form click, the send click and
 * the toolbar close are forwarded to the view model. The loading flag shows or hides a progress
 * overlay.
 */
package ru.melrivel.app2.shared.ratingui.ui.feedback

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.ratingui.R
import ru.melrivel.app2.shared.ratingui.databinding.FragmentRatingFeedbackBinding

class RatingFeedbackFragment : BaseVMFragment<RatingFeedbackFragmentViewModel, FragmentRatingFeedbackBinding>() {

    override val viewModel: RatingFeedbackFragmentViewModel by viewModel<RatingFeedbackFragmentViewModelImpl> {
        // Passes source first and rating second, in the same order as the first two constructor
        // parameters of the view model.
        parametersOf(navArgs.source, navArgs.rating)
    }

    private val navArgs: RatingFeedbackFragmentArgs by navArgs()
    override val binding by viewBinding(FragmentRatingFeedbackBinding::bind)

    override val layoutId: Int = R.layout.fragment_rating_feedback

    override fun onDestroyView() {
        // The field takes focus on creation, so the keyboard is hidden as the view goes away.
        requireActivity().hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                viewModel.onCloseClick()
                findNavController().popBackStack()
            }
            etFeedbackMessage.setOnClickListener { viewModel.onInputClick() }
            // The text is set before the change listener is added, so restoring it is not sent
            // back as an edit. The view model outlives the view, so typed text returns after the
            // view is recreated.
            etFeedbackMessage.setText(viewModel.message.value)
            etFeedbackMessage.requestFocus()
            // A null Editable becomes an empty string.
            etFeedbackMessage.doAfterTextChanged { viewModel.onMessageChange(it?.toString().orEmpty()) }
            btnFeedbackSend.setOnClickListener { viewModel.onSendClick() }
            viewModel.loading.observe(viewLifecycleOwner) {
                // GONE removes the overlay from layout as well as hiding it.
                flProgress.visibility = if(it) View.VISIBLE else View.GONE
            }
            viewModel.complete.observe(viewLifecycleOwner) {
                // The completion fires after a send, whether it succeeded or failed, so any
                // emission closes the screen.
                findNavController().popBackStack()
            }
        }
    }
}
