/*
 * Material text input layout that shows errors as helper text and marks them by swapping the edit
 * text background; the hint style is reapplied after every layout pass.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

class BlueNoBorderMultilineTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, 0) {

    override fun onLayout(changed: Boolean, start: Int, top: Int, end: Int, bottom: Int) {
        super.onLayout(changed, start, top, end, bottom)
        setHintTextAppearance(R.style.Text_Body1)
    }

    /**
     * A null or blank error clears the helper text, but any non-null error, even a blank one,
     * switches on the error background.
     */
    override fun setError(error: CharSequence?) {
        // error is shown as helper text, blank text is not shown
        val text = if (error.isNullOrBlank()) null else error
        helperText = text
        isErrorEnabled = error != null
    }

    override fun setErrorEnabled(enabled: Boolean) {
        editText?.background = ContextCompat.getDrawable(context,
            if (enabled) R.drawable.bg_input_error else R.drawable.bg_input_blue_border)
    }
}
