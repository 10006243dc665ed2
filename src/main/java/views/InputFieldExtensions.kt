package views

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

/** Chains a form's fields: "next" moves to the following field, the last one closes with "done". */
fun setupInputFields(vararg fields: EditText) {
    fields.forEachIndexed { index, field ->
        field.imeOptions = if (index == fields.lastIndex) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
    }
}

/** A touch on the screen outside the fields hides the keyboard and takes the focus off the field. */
@SuppressLint("ClickableViewAccessibility")
fun View.hideKeyboardInteractive() {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.findFocus()?.let { focused ->
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(focused.windowToken, 0)
                focused.clearFocus()
            }
        }
        false
    }
}

/** An error shown on [layout] goes away as soon as the user edits the field. */
fun EditText.dismissErrorOnTextChange(layout: TextInputLayout) {
    doAfterTextChanged {
        if (layout.error != null) {
            layout.error = null
            layout.isErrorEnabled = false
        }
    }
}
