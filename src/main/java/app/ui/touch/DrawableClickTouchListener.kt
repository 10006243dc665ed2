/*
 * Detects a touch on a TextView's end compound drawable and reports it through onDrawableClicked,
 * which subclasses supply.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

abstract class DrawableClickTouchListener(
    val textView: TextView
) : View.OnTouchListener {

    abstract fun onDrawableClicked()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val compoundDrawables = textView.compoundDrawables
        // Index 2 of compoundDrawables is the right-hand drawable.
        val drawableEnd = if (compoundDrawables.size > 2) compoundDrawables[2] else null

        // For example, with width 300, a 40 px drawable, padding 8 and right padding 12, a press
        // counts from x = 230, including 10 px of slack.
        if (event.action == MotionEvent.ACTION_DOWN &&
            drawableEnd != null &&
            event.x >= (v.width - drawableEnd.bounds.width() - 10 - textView.compoundDrawablePadding - textView.paddingRight)
        ) {
            onDrawableClicked()

            // Returning true consumes the press; any other event falls through unconsumed.
            return true
        }

        return false
    }
}
