package ru.melrivel.app2.components.ui.edittext

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener that reports a tap on the right compound drawable of [textView] through
 * [onDrawableTouch]; touches elsewhere are left to the view.
 */
abstract class RightDrawableOnTouchListener(private val textView: TextView) : View.OnTouchListener {

    abstract fun onDrawableTouch()

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val drawable = textView.compoundDrawables[DRAWABLE_RIGHT] ?: return false
        // The drawable sits at the right edge, inside the right padding.
        val drawableStart = textView.width - textView.paddingRight - drawable.bounds.width()
        if (event.x < drawableStart) return false
        if (event.action == MotionEvent.ACTION_UP) {
            onDrawableTouch()
        }
        return true
    }

    private companion object {
        const val DRAWABLE_RIGHT = 2
    }
}
