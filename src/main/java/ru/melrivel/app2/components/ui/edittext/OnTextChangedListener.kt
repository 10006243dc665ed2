package ru.melrivel.app2.components.ui.edittext

import android.text.Editable
import android.text.TextWatcher

/**
 * Passes the new text to [onChanged] on every onTextChanged call.
 */
class OnTextChangedListener(private val onChanged: (CharSequence) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged(s ?: "")
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
