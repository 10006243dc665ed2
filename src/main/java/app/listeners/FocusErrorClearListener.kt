/*
 * Clears the TextInputLayout's error when the watched view gains focus; losing focus leaves it.
 */
package app.listeners

import android.view.View
import com.google.android.material.textfield.TextInputLayout

class FocusErrorClearListener(private val inputLayout: TextInputLayout) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            inputLayout.error = null
        }
    }
}
