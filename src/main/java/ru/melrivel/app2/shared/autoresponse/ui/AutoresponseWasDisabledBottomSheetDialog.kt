/*
 * Builds a bottom sheet telling the user that autoresponse was disabled, with a title, a message
 * and one OK button.
 */
package ru.melrivel.app2.shared.autoresponse.ui

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dialog.MessageBottomSheetDialog

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import ru.melrivel.app2.shared.autoresponse.R

class AutoresponseWasDisabledBottomSheetDialog : BottomSheetDialogFragment(), KoinComponent {

    override fun getKoin(): Koin = super.getKoin()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireContext()
        // The returned dialog takes the place of the fragment's default bottom-sheet dialog, so
        // the fragment shows this message dialog and owns its lifecycle.
        return MessageBottomSheetDialog(activity).apply {
            setMessageText(getString(R.string.autoresponse_was_disabled_message))
            setTitleText(getString(R.string.autoresponse_was_disabled_title))
            setPrimaryButton(getString(R.string.ok_uppercase), null)
        }
    }
}
