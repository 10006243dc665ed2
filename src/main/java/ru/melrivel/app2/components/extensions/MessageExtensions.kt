package ru.melrivel.app2.components.extensions

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ru.melrivel.app2.components.ui.snackbar.SnackbarType

/**
 * Shows the text as a short toast.
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastIn")
fun showToast(context: Context, message: String) {
    context.showToast(message)
}

/**
 * Shows the text in a default snackbar, the plain counterpart of showErrorSnackbar.
 */
fun FragmentActivity.showMessage(message: String) {
    showSnackbar(message = message, type = SnackbarType.DEFAULT)
}
