package utils

import android.app.Dialog

/**
 * Runs the action when the dialog is closed.
 */
fun Dialog.setOnCloseAction(action: () -> Unit) = setOnDismissListener { action() }
