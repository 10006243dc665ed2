/*
 * Attaches a KeyboardLayoutListener to the activity's decor view so that keyboard show and hide
 * events reach the callback. Call initKeyboardListener and removeKeyboardListener as a pair.
 */
package ru.melrivel.app2.components.utils

import android.app.Activity
import android.view.View
import keyboard.KeyboardLayoutListener
import ru.melrivel.app2.components.ui.extensions.hideKeyboard

class KeyboardUtils(private val activity: Activity, view: View, onShowKeyboard: (Boolean) -> Unit) {
    /**
     * A single instance is kept so that removeKeyboardListener detaches the exact listener that
     * was added.
     */
    private val layoutListener = KeyboardLayoutListener(this, view, onShowKeyboard)

    /**
     * Both heights are public, mutable and start at 0. The listener receives this object and so
     * can reach them.
     */
    var keyboardHeight: Int = 0
    var previousHeight: Int = 0

    fun initKeyboardListener() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeKeyboardListener() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        /** Closes the soft keyboard opened for the view's window. */
        @JvmStatic
        fun hide(view: View) = view.hideKeyboard()
    }
}
