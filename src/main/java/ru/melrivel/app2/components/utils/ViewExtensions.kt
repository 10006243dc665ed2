/*
 * Reads a view's background color, returning defaultColor unless the background is a
 * ColorDrawable.
 */
package ru.melrivel.app2.components.utils

import android.graphics.drawable.ColorDrawable
import android.view.View

fun View.getBackgroundColor(defaultColor: Int = 0): Int {
    return (background as? ColorDrawable)?.color ?: defaultColor
}
