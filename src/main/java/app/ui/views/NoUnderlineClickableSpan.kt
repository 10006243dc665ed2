/*
 * Draws clickable text in the paint's link color without an underline; because the method is
 * final, subclasses supply only the click action.
 */
package app.ui.views

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineClickableSpan : ClickableSpan() {
    final override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
