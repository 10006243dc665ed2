/*
 * Passes a dismiss event to the AlertBottomSheetDialog's onDismiss callback, if one is set.
 */
package dialog

import android.content.DialogInterface

internal class DismissListener(val dialog: AlertBottomSheetDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        dialog.onDismiss?.invoke()
    }
}
