package viewutils

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * A touch on this view itself (outside the inputs it holds) hides the keyboard and takes the
 * focus off the input that had it.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addAutoHideKeyboardHelper() {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focused = view.findFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            focused?.clearFocus()
        }
        false
    }
}

/**
 * When one of [fields] gains focus its cursor goes to the start of its text, so a long value
 * shows from its beginning.
 */
fun moveCursorToStartOnFocus(vararg fields: EditText) {
    fields.forEach { field ->
        field.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) field.setSelection(0)
        }
    }
}
