/*
 * Shows the same cancel-input confirmation for BaseClosableInputFragmentV2: every invoke creates
 * and shows a fresh bottom sheet. Its accept button calls viewModel.onAccept and its decline
 * button calls viewModel.onCancel.
 */
package ru.melrivel.app2.shared.core.ui.input

import androidx.viewbinding.ViewBinding
import dialog.ConfirmBottomSheetDialog
import ru.melrivel.app2.shared.core.R
import viewmodel.BackClickListener

class BaseClosableInputFragmentV2CloseObserver(
    private val fragment: BaseClosableInputFragmentV2<BackClickListener, ViewBinding>,
) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        fragment.run {
            // Texts are resolved through the fragment at invoke time, so the fragment must still
            // be attached to a context.
            ConfirmBottomSheetDialog.Builder(
                requireContext(),
                getString(R.string.common_dialog_input_cancel_confirm),
                cancelBtnText = getString(R.string.common_dialog_input_cancel_confirm_decline),
                acceptBtnText = getString(R.string.common_dialog_input_cancel_confirm_accept),
                onAcceptClick = {
                    viewModel.onAccept()
                },
                onCancelClick = {viewModel.onCancel() },
            ).create().show()
        }
    }
}
