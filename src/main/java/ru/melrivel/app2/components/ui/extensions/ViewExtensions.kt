package ru.melrivel.app2.components.ui.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import ru.melrivel.app2.components.ui.edittext.AfterTextChangedListener
import ru.melrivel.app2.components.ui.edittext.OnTextChangedListener

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides the view: GONE by default and when [gone] is true (`hide(gone = true)`), INVISIBLE (keeping its space) when false.
 */
fun View.hide(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Closes the soft keyboard opened for this view's window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Closes the soft keyboard of the focused view, or of the window's root view when nothing has focus.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/**
 * Opens the soft keyboard for this view; [flags] go to InputMethodManager.showSoftInput.
 */
fun View.showKeyboard(flags: Int = InputMethodManager.SHOW_IMPLICIT) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, flags)
}

/**
 * Focuses [view] and opens the soft keyboard for it.
 */
fun Fragment.showKeyboard(view: View) {
    view.requestFocus()
    view.showKeyboard()
}

fun EditText.addOnTextChangedListener(listener: (CharSequence?) -> Unit) {
    addTextChangedListener(OnTextChangedListener { listener(it) })
}

/**
 * Shows [text] when it is not null or empty; otherwise the view is hidden (GONE).
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        gone()
    } else {
        this.text = text
        show()
    }
}

/**
 * The error shown under the field is cleared as soon as the user edits the text.
 */
fun TextInputLayout.autoHideError() {
    editText?.addTextChangedListener(AfterTextChangedListener { error = null })
}
