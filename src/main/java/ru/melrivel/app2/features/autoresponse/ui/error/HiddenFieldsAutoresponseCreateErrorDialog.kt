/*
 * Shows a bottom-sheet error dialog for the hidden-fields check when creating an autoresponse. It
 * has a bulleted checklist, a primary button that calls the view model's enable action, and a
 * secondary button that only dismisses. Koin builds the view model from the resume data and
 * autoresponse source in the navigation arguments. Its isLoading LiveData switches the primary
 * button's progress indicator.
 */
package ru.melrivel.app2.features.autoresponse.ui.error

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import autoresponse3.HiddenFieldsAutoresponseCreateErrorDialogArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.features.autoresponse.databinding.DialogAutoresponseErrorHiddenFieldsBinding
import ru.melrivel.app2.features.autoresponse.presentation.error.HiddenFieldsAutoresponseCreateErrorDialogViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class HiddenFieldsAutoresponseCreateErrorDialog : BaseVMBottomSheetDialogFragment<Nothing>(), KoinComponent {

    @LayoutRes
    override val layoutId: Int = R.layout.dialog_autoresponse_error_hidden_fields

    /**
     * The parameter lambda reads args only when the view model is first accessed, which happens in
     * onViewCreated, so the navigation arguments are available by then.
     */
    private val viewModel by viewModel<HiddenFieldsAutoresponseCreateErrorDialogViewModelImpl> {
        parametersOf(args.resumeData, args.autoresponseSource)
    }
    private val binding: DialogAutoresponseErrorHiddenFieldsBinding by viewBinding(DialogAutoresponseErrorHiddenFieldsBinding::bind)
    private val args: HiddenFieldsAutoresponseCreateErrorDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment applies it when it later builds
        // its dialog, so setting it afterwards would have no effect on that dialog.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.AppTheme_BottomSheetDialog_Rounded
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleText.text = getString(R.string.autoresponse_create_check_hidden_fields)
        binding.primaryButton.text = getString(R.string.autoresponse_create_check_hidden_fields_edit)
        binding.primaryButton.setOnClickListener {
            viewModel.onEnableAutoresponseClick()
        }
        binding.secondaryButton.setOnClickListener {
            dismiss()
        }

        binding.bulletsText.apply {
            val gapWidth = this@HiddenFieldsAutoresponseCreateErrorDialog.resources
                .getDimensionPixelSize(R.dimen.text_gap_width_very_small)
            // Each array entry becomes its own bulleted line
            text = SpannableStringBuilder().apply {
                this@HiddenFieldsAutoresponseCreateErrorDialog.resources
                    .getStringArray(R.array.fragment_autoresponse_hidden_fields)
                    .forEach {
                        // Each span covers its entry plus the trailing newline, and
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading onto text appended
                        // after it; for entries "A" and "B" the text becomes "A\nB\n" with bullets
                        // over 0..2 and 2..4.
                        append(it + "\n", BulletSpan(gapWidth), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback does not reach the binding after that.
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                if (isLoading) {
                    binding.primaryButton.showProgress()
                } else {
                    binding.primaryButton.hideProgress()
                }
            }
        )
    }
}
