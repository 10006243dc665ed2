/*
 * Shows a frameless bottom sheet asking whether the user likes the app and passes each of its two
 * button taps to a view model. It also reacts to two one-shot events from that view model: one
 * closes the sheet, the other opens the rating screen. The base class inflates layoutId, and
 * binding binds to that inflated view, so binding can only be read after the view exists.
 */
package ru.melrivel.app2.shared.ratingui.ui.like

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.ratingui.ui.like.RateLikeBottomSheetDialogFragmentViewModel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import ru.melrivel.app2.shared.ratingui.R
import ru.melrivel.app2.shared.ratingui.databinding.DialogFragmentRateLikeBinding

class RateLikeBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<RateLikeBottomSheetDialogFragmentViewModel>() {

    override val layoutId: Int
        get() = R.layout.dialog_fragment_rate_like

    private val binding by viewBinding(DialogFragmentRateLikeBinding::bind)

    /**
     * The hosting activity is handed to the view model as a Koin parameter, and requireActivity
     * throws when the fragment is detached, so this delegate must first be read after attachment,
     * which onViewCreated guarantees.
     */
    private val viewModel: RateLikeBottomSheetDialogFragmentViewModel by viewModel<RateLikeBottomSheetDialogFragmentViewModelImpl>(
        parameters = { parametersOf(requireActivity()) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it sits in onCreate
        // rather than onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons only forward to the view model, which decides what to record and then posts
        // dismiss.
        binding.btnRateLike.setOnClickListener {
            viewModel.onLikeClick()
        }
        binding.btnRateDislike.setOnClickListener {
            viewModel.onDislikeClick()
        }
        // Nothing in this view model posts showFeedback; a like only posts dismissEvent, so this
        // navigation runs only if something else triggers it.
        viewModel.showFeedback.observe(viewLifecycleOwner) {
            // Opens the rating screen preset to one star, marked as coming from the pop-up
            val bundle = Bundle()
            // These keys are read by the destination of action_navigate_rate_near, so renaming
            // them breaks that screen's preset.
            bundle.putString("source", "pop-up")
            bundle.putInt("rating", 1)
            findNavController().safeNavigate(R.id.action_navigate_rate_near, bundle)
        }
        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed, so
        // dismiss is never called on a torn-down view.
        viewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
