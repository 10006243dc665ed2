/*
 * Adds extension functions that wrap a lambda in a text watcher and register it on an edit field,
 * so callers receive the changed text.
 */
package ru.melrivel.app2.components.ui.extensions

import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import ru.melrivel.app2.components.ui.edittext.AfterTextChangedListener
import ru.melrivel.app2.components.ui.edittext.OnTextChangedListener

@Suppress("MemberVisibilityCanBePrivate", "unused")
fun AppCompatEditText.onTextChanged(listener: (CharSequence) -> Unit) {
    // Each call adds another watcher; earlier ones stay registered, so repeated calls invoke every
    // lambda.
    this.addTextChangedListener(OnTextChangedListener { s ->
        listener.invoke(s)
    })
}

/**
 * Unlike onTextChanged, this works on any EditText, not only AppCompatEditText.
 */
fun EditText.afterTextChanged(action: (text: CharSequence) -> Unit) {
    this.addTextChangedListener(AfterTextChangedListener {
        action.invoke(it)
    })
}
