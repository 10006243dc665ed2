/*
 * Passes each touch to the gesture detector and calls performClick on the stored view when the
 * detector reports handling it; every touch is consumed.
 */
package app.map2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class MapTouchListener(
    val gestureDetector: GestureDetector,
    val view: View
) : View.OnTouchListener {

    override fun onTouch(touchedView: View?, event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) {
            view.performClick()
        }
        return true
    }
}
