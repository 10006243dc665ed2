/*
 * Shows a bottom sheet reporting the result of creating an autoresponse, filled from a
 * Koin-injected view model built from the navigation arguments. The fragment observes the view
 * model's state for as long as its view exists. Each state emission first clears the loading
 * layout, then sets the title, description, bullet list and button text for that state. The close
 * icon and the action button both dismiss the sheet. Dismissal calls the view model's
 * unusedRepository before the base class handles it.
 */
package ru.melrivel.app2.shared.autoresponse.ui.success

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import autoresponse2.SuccessCreateAutoresponseBottomSheetDialogFragmentArgs
import ru.melrivel.app2.shared.autoresponse.databinding.DialogAutoresponseSuccessCreateBinding
import ru.melrivel.app2.shared.autoresponse.presentation.success.SuccessCreateAutoresponseBottomSheetDialogViewModelImpl
import ru.melrivel.app2.shared.autoresponse.presentation.success.UiState
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class SuccessCreateAutoresponseBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<SuccessCreateAutoresponseBottomSheetDialogViewModelImpl>(),
    KoinComponent {

    /**
     * Koin receives these parameters by position, so their order matters; source is null whenever
     * autoresponseMetadata is null.
     */
    private val viewModel: SuccessCreateAutoresponseBottomSheetDialogViewModelImpl by viewModel {
        parametersOf(
            navArgs.resumeData,
            navArgs.autoresponseMetadata?.source,
            navArgs.autoresponseMetadata
        )
    }

    /**
     * Both this and viewModel are lazy delegates, so the arguments are read only when viewModel is
     * first accessed, not in declaration order.
     */
    private val navArgs: SuccessCreateAutoresponseBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Binds to the view returned by onCreateView, so it is usable only while that view exists.
     */
    private val binding: DialogAutoresponseSuccessCreateBinding by viewBinding(
        DialogAutoresponseSuccessCreateBinding::bind
    )

    /**
     * onCreateView inflates this layout.
     */
    override val layoutId: Int = R.layout.dialog_autoresponse_success_create

    /**
     * Progress bar and content toggle as a pair: true shows only the spinner, false shows the
     * scrollable content and the action button.
     */
    fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.contentScroll.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.actionButton.visibility = if (!isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, so that theme there resolves to
        // the bottom sheet theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Melrivel_BottomSheet)
    }

    /**
     * Starting in STATE_EXPANDED opens the sheet fully instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).also { dialog ->
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * attachToRoot is false because the dialog attaches the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ibClose.setOnClickListener { dismiss() }

        binding.actionButton.setOnClickListener { dismiss() }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched afterwards.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            setLoading(false)
            // setLoading(false) runs first on every emission, so only Initial turns the spinner
            // back on and every other state shows content.
            when (state) {
                is UiState.Initial -> setLoading(true)
                is UiState.Empty -> {
                    // Empty, Submitted and Success share one layout: the description card is
                    // hidden, the plain description is shown and the button reads back. Only the
                    // strings differ.
                    binding.tvTitle.text = getString(R.string.autoresponses_error_dialog_title_empty)
                    binding.cvDescriptionContainer.isGone = true
                    binding.tvDescription.isVisible = true
                    binding.tvDescription.text =
                        getString(R.string.autoresponses_error_dialog_additional_description_empty)
                    binding.actionButton.text = getString(R.string.system_back)
                }
                is UiState.Submitted -> {
                    binding.tvTitle.text = getString(R.string.autoresponses_error_dialog_title)
                    binding.cvDescriptionContainer.isGone = true
                    binding.tvDescription.isVisible = true
                    binding.tvDescription.text =
                        getString(R.string.autoresponses_error_dialog_additional_description_empty)
                    binding.actionButton.text = getString(R.string.system_back)
                }
                is UiState.Success -> {
                    binding.tvTitle.text = getString(R.string.autoresponses_dialog_success_title)
                    binding.cvDescriptionContainer.isGone = true
                    binding.tvDescription.isVisible = true
                    binding.tvDescription.text =
                        getString(R.string.autoresponses_dialog_success_additional_description)
                    binding.actionButton.text = getString(R.string.system_back)
                }
                is UiState.DataLoaded -> {
                    // This padding becomes the BulletSpan gap between each bullet and its text.
                    val padding = resources.getDimensionPixelSize(
                        R.dimen.spacing_l
                    )

                    binding.tvTitle.text = state.title
                    if (state.descriptions.isEmpty()) {
                        binding.cvDescriptionContainer.isGone = true
                    } else {
                        // Each description becomes a bulleted paragraph
                        binding.tvBullets.text = SpannableStringBuilder().apply {
                            // Example: descriptions ["A", "B"] build "A\n\nB". The span for "A"
                            // covers [0, 3), including the blank-line separator, and the span for
                            // "B" covers [3, 4). The last item gets no trailing newline.
                            state.descriptions.forEachIndexed { index, description ->
                                val start = length
                                append("$description${if (index < state.descriptions.size - 1) "\n\n" else ""}")
                                // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either
                                // edge stays outside the bullet.
                                setSpan(
                                    BulletSpan(padding),
                                    start,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                    // The loaded-data layout shows no icon.
                    binding.ivIcon.isGone = true

                    // The additional note is visible only while the state reports isPending.
                    binding.tvAdditional.isVisible = state.isPending
                    binding.tvDescription.isGone = true
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dismissal is reported before the base class processes it.
        viewModel.unusedRepository.onDialogDismissed()
        super.onDismiss(dialog)
    }
}
