/*
 * Runs the action only on ACTION_UP and returns true for every event, consuming the touch before
 * the view's own handling.
 */
package app.ui.listeners2

import android.view.MotionEvent
import android.view.View

class EducationTouchListener(
    private val action: () -> Any?
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent) : Boolean {
        when(event.action) {
            MotionEvent.ACTION_UP -> {
                action()
            }
        }
        return true
    }
}
