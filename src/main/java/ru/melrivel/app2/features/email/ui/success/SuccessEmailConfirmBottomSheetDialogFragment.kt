/*
 * Shows a bottom sheet confirming that the user's email was verified. It is built as a
 * MessageBottomSheetDialog with an icon, a title, a message and one primary button.
 */
package ru.melrivel.app2.features.email.ui.success

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.MessageBottomSheetDialog
import email.confirm.SuccessEmailConfirmBottomSheetDialogFragmentArgs

internal class SuccessEmailConfirmBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val navArgs by navArgs<SuccessEmailConfirmBottomSheetDialogFragmentArgs>()

    /**
     * Read from the navigation arguments on first access, and may be null.
     */
    private val email: String? by lazy { navArgs.email }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MessageBottomSheetDialog(requireContext()).apply {
            setIconRes(R.drawable.ic_message_sent_to_email)
            // When an email is present, it is formatted into the message; when it is null, a
            // different text with no address is shown.
            setMessageText(email?.let { getString(R.string.success_email_confirm_bottom_sheet_email_not_empty, it) } ?: getString(R.string.success_email_confirm_bottom_sheet_email_is_empty))
            setTitleText(getString(R.string.all_your_email_was_confirmed))
            setPrimaryButton(getString(R.string.all_normal_i_am_waiting), null)
        }
    }
}
