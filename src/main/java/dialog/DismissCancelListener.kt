package dialog

import android.content.DialogInterface

/**
 * Runs one callback on both dismiss and cancel. On Android a cancel also dismisses, so one cancel
 * can run it twice.
 */
class DismissCancelListener(private val callback: () -> Unit) : DialogInterface.OnDismissListener,
    DialogInterface.OnCancelListener {
        
    override fun onDismiss(dialog: DialogInterface?) {
        callback.invoke()
    }

    override fun onCancel(dialog: DialogInterface?) {
        callback.invoke()
    }

}
