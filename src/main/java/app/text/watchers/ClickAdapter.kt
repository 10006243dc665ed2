package app.text.watchers

import android.view.View
import app.ui.sheet.DatePickerClearBottomSheet
import dialog.AlertBottomSheetDialog

/**
 * Click listener of AlertBottomSheetDialog's accept button (kind 14): runs the dialog's accept
 * callback, then closes it, as the cancel button does with the cancel callback.
 */
class ClickAdapter(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            14 -> {
                val dialog = target as AlertBottomSheetDialog
                dialog.onAcceptClick?.invoke()
                dialog.dismiss()
            }
            // DatePickerClearBottomSheet's action button: hands the picked date to the sheet's
            // listener, then closes the sheet.
            24 -> {
                val sheet = target as DatePickerClearBottomSheet
                sheet.dateSelectedListener?.invoke(sheet.datePicker.year, sheet.datePicker.month, sheet.datePicker.day)
                sheet.dismiss()
            }
        }
    }
}
