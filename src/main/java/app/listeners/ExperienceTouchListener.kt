/*
 * Runs the callback on each ACTION_UP and consumes every touch event.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View

class ExperienceTouchListener(private val callback: () -> Unit) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            callback()
        }
        // Returning true keeps the view's own onTouchEvent, and so its click handling, from
        // running.
        return true
    }
}
