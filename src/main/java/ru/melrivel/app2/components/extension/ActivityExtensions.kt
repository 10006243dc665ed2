package ru.melrivel.app2.components.extension

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import de.mateware.snacky.Snacky

import ru.melrivel.app2.R

/**
 * msg is shown as given; length takes the Toast LENGTH constants.
 */
fun Activity.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, length).show()
}

fun Activity.toast(@StringRes msgRes: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msgRes, length).show()
}

/**
 * The flag 0 means no extra hide options.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    //Find the currently focused view, so we can grab the correct window token from it.
    var view = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        // A new unattached View has a null window token, so the hide request may have no effect.
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Prefer this overload when the focused view is known, since its token belongs to the right
 * window.
 */
fun Activity.hideKeyboard(focusView: View?) {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    var view: View? = focusView
    //If no view is given, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * showSoftInput on a new, unattached view may not open the keyboard; it works best with a focused
 * view.
 */
fun Activity.showKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    var view = currentFocus
    if (view == null) {
        view = View(this)
    }
    imm.showSoftInput(view, 0)
}

fun Activity.setupDefaultStatusBar() {
    setupStatusBarColor(R.color.colorPrimary)
}

/**
 * colorId is a color resource id; it is resolved through the application context, not this
 * activity's theme.
 */
fun Activity.setupStatusBarColor(colorId: Int) {
    window?.let {
        it.statusBarColor = ContextCompat.getColor(applicationContext, colorId)
    }
}

/**
 * The light status bar flag exists only from API 23 (M); older versions skip this. Other
 * systemUiVisibility flags are kept, only this bit is set or cleared.
 */
fun Activity.lightStatusBar(isLight: Boolean = false) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window?.decorView?.run {
            systemUiVisibility =
                if (isLight) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

/**
 * Shown for 5000 ms, white text on the error color.
 */
fun Activity.displayError(message: String) =
    Snacky.builder()
        .setActivity(this)
        .setBackgroundColor(resources.getColor(R.color.error_snackbar_color))
        .setTextColor(Color.WHITE)
        .setDuration(5000)
        .setText(message)
        .build().show()

/**
 * Same as displayError except for the success background color.
 */
fun Activity.displaySuccess(message: String) =
    Snacky.builder()
        .setActivity(this)
        .setBackgroundColor(resources.getColor(R.color.success_snackbar_color))
        .setTextColor(Color.WHITE)
        .setDuration(5000)
        .setText(message)
        .build().show()

// Logging is disabled; the call does nothing.
fun logD(tag: String, message: String) {
}

// Logging is disabled; the call does nothing.
fun logE(tag: String, message: String, error: Throwable) {
}
