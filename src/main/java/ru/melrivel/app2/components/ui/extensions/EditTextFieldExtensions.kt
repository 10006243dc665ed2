package ru.melrivel.app2.components.ui.extensions

import android.widget.EditText
import ru.melrivel.app2.components.extension.addPhoneMaskTextWatcher as addPhoneMask
import ru.melrivel.app2.components.extension.onFocused as onFocusedClick

/**
 * The same as components.extension.onFocused: the field opens [onFocused] on a tap instead of the keyboard.
 */
fun EditText.onFocused(onFocused: () -> Unit) = onFocusedClick(onFocused)

/**
 * The same as components.extension.addPhoneMaskTextWatcher.
 */
fun EditText.addPhoneMaskTextWatcher(
    cleanTextWhenCleanFocus: Boolean = true,
    onChanged: ((String, Boolean) -> Unit)? = null
) = addPhoneMask(cleanTextWhenCleanFocus, onChanged)
