/*
 * Bottom-sheet dialog that asks the user to confirm deleting their account. The view model gets
 * the deleteAccountModel from the navigation arguments through Koin. The confirm button calls
 * onConfirmDelete, and the cancel button dismisses the dialog. The loading state toggles the
 * button's progress indicator, and error messages appear as toasts.
 */
package ru.melrivel.app2.features.profile.settings.ui.delete

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import settings.ConfirmDeleteAccountDialogArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.profile.settings.R
import ru.melrivel.app2.features.profile.settings.databinding.DialogConfirmDeleteAccountBinding
import ru.melrivel.app2.features.profile.settings.presentation.delete.ConfirmDeleteAccountViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class ConfirmDeleteAccountDialog :
    BaseVMBottomSheetDialogFragment<ConfirmDeleteAccountViewModelImpl>() {

    private val binding by viewBinding(DialogConfirmDeleteAccountBinding::bind)

    private val navArgs by navArgs<ConfirmDeleteAccountDialogArgs>()

    private val viewModel by viewModel<ConfirmDeleteAccountViewModelImpl> {
        // This lambda runs only when the view model is first used, so the navigation arguments are
        // read lazily after the fragment has them.
        parametersOf(navArgs.deleteAccountModel)
    }

    override val layoutId: Int = R.layout.dialog_confirm_delete_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogFragmentTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            primaryButton.setOnClickListener { viewModel.onConfirmDelete() }
            secondaryButton.setOnClickListener { dialog?.dismiss() }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.primaryButton.setProgressVisible(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

    }
}
