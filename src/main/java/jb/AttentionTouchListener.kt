package jb

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ru.melrivel.app2.components.ui.utils.AttentionViewScroller

/**
 * Marks the scroller's list as touched while a finger is on it, so the scroller does not stop
 * a scroll the user drives; the event is never consumed.
 */
class AttentionTouchListener(private val scroller: AttentionViewScroller) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scroller.userTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scroller.userTouching = false
        }
        return false
    }
}
