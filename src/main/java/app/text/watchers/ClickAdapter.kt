package app.text.watchers

import android.view.View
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
        }
    }
}
