/*
 * Forwards any dismissal to the dialog's onDismiss and ignores the passed DialogInterface.
 */
package dialog

import android.content.DialogInterface

class DismissCallbackListener(
    private val dialog: CenteredMessageBottomSheetDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        this.dialog.onDismiss?.invoke()
    }
}
