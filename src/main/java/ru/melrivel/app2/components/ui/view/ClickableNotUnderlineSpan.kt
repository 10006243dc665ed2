/*
 * Clickable text span drawn in the paint's link color without underline; subclasses supply
 * onClick.
 */
package ru.melrivel.app2.components.ui.view

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ClickableNotUnderlineSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
