package ru.melrivel.app2.components.ui.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import helpers.InsetsAnimationCallback

/**
 * Resizes the view with the system bars and the keyboard: it is padded by their insets and follows
 * the keyboard animation frame by frame (as AppActivity does for its root view).
 */
fun View.setResizeInsetsCallback() {
    val callback = InsetsAnimationCallback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE)
    ViewCompat.setOnApplyWindowInsetsListener(this, callback)
    ViewCompat.setWindowInsetsAnimationCallback(this, callback)
}
