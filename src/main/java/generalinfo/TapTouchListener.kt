package generalinfo

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the resume form's picker fields: a tap (the finger lifted) runs [onTap]
 * instead of focusing the field, so the chooser opens and no keyboard shows.
 */
class TapTouchListener(private val onTap: () -> Unit) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            onTap()
        }
        return true
    }
}
