package app.view.helpers

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import helpers.EdgeToEdgeHelper

/** Keeps the view's content clear of the system bars and the keyboard. */
fun View.applyInsets() = EdgeToEdgeHelper.applyInsets(this)

/**
 * Single-line form fields in a row: the keyboard's action moves to the next one, the last one
 * closes the keyboard.
 */
fun setupInputFields(vararg fields: EditText) {
    fields.forEachIndexed { index, field ->
        field.isSingleLine = true
        field.imeOptions = if (index == fields.lastIndex) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
    }
}
