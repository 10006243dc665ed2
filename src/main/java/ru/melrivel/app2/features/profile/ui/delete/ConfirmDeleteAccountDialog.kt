/*
 * Shows a bottom-sheet dialog that asks the user to confirm account deletion. The view model is
 * built with the navigation argument as its parameter. The main button calls delete, and the
 * second button calls cancel and then closes the dialog. Loading state toggles progress on the
 * main button, and each error message appears as a short toast.
 */
package ru.melrivel.app2.features.profile.ui.delete

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.profile.databinding.DialogConfirmDeleteAccountBinding
import ru.melrivel.app2.features.profile.presentation.delete.ConfirmDeleteAccountViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class ConfirmDeleteAccountDialog : BaseVMBottomSheetDialogFragment<ConfirmDeleteAccountViewModelImpl>() {

    override val layoutId = R.layout.dialog_confirm_delete_account

    private val binding by viewBindingFragment { DialogConfirmDeleteAccountBinding.bind(requireView()) }

    /**
     * The navArgs delegate is read only when this view model is first accessed, after the fragment
     * is fully constructed.
     */
    private val viewModel by viewModel<ConfirmDeleteAccountViewModelImpl> {
        parametersOf(navArgs.argument)
    }

    private val navArgs by navArgs<ConfirmDeleteAccountDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it builds the dialog, so setStyle must run in
        // onCreate, before that point.
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetDialog_RoundedCorners_Scrollable
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Delete does not dismiss the dialog, so it stays open while the request runs.
            btnMainAction.setOnClickListener { viewModel.delete() }
            btnSecondAction.setOnClickListener {
                viewModel.cancel()
                dismiss()
            }
        }
        // These observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            binding.btnMainAction.setProgressVisible(it)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
    }
}
