/*
 * Shows a bottom-sheet error dialog for the not-published check when creating an autoresponse. Its
 * primary button calls the view model's publish action, and its secondary button only dismisses.
 * Koin builds the view model from the resume data and autoresponse source in the navigation
 * arguments. Its loading LiveData switches the primary button between progress and normal states.
 */
package ru.melrivel.app2.features.autoresponse.ui.error

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import autoresponse3.NotPublishedAutoresponseCreateErrorDialogArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.features.autoresponse.databinding.DialogAutoresponseErrorNotPublishedBinding
import ru.melrivel.app2.features.autoresponse.presentation.error.NotPublishedAutoresponseCreateErrorDialogViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class NotPublishedAutoresponseCreateErrorDialog : BaseVMBottomSheetDialogFragment<Nothing>(), KoinComponent {

    @LayoutRes
    override val layoutId: Int = R.layout.dialog_autoresponse_error_not_published

    private val viewModel by viewModel<NotPublishedAutoresponseCreateErrorDialogViewModelImpl> {
        parametersOf(args.resumeData, args.autoresponseSource)
    }
    private val binding: DialogAutoresponseErrorNotPublishedBinding by viewBinding(DialogAutoresponseErrorNotPublishedBinding::bind)
    private val args: NotPublishedAutoresponseCreateErrorDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the NotPublished variant of the rounded bottom-sheet theme, and it must run in
        // onCreate before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.AppTheme_BottomSheetDialog_Rounded_NotPublished
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the title is set in code; the primary button keeps whatever label the layout gives
        // it.
        binding.titleText.text = getString(R.string.autoresponse_create_check_not_published)
        binding.primaryButton.setOnClickListener {
            viewModel.onPublishClick()
        }
        binding.secondaryButton.setOnClickListener {
            dismiss()
        }

        // Bound to viewLifecycleOwner, so progress updates stop when the view is destroyed.
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer { loading ->
                if (loading) {
                    binding.primaryButton.showProgress()
                } else {
                    binding.primaryButton.hideProgress()
                }
            }
        )
    }
}
