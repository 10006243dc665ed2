/*
 * Shows a bottom-sheet confirmation before input is cancelled and passes the user's choice to the
 * fragment's view model: accept calls onAccept, decline calls onCancel. Typed as (Unit) -> Unit,
 * it fits any Unit-taking callback.
 */
package ru.melrivel.app2.shared.core.ui.input

import dialog.ConfirmBottomSheetDialog
import ru.melrivel.app2.shared.core.R
import viewmodel.BackClickListener

class BaseClosableInputComposeFragmentCloseObserver(
    private val fragment: BaseClosableInputComposeFragment<BackClickListener>,
) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        fragment.run {
            // Each invoke builds a new dialog, and requireContext throws if the fragment is
            // detached at that moment.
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
