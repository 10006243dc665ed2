package to

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Redraws [view] on every animation frame of the progress drawable it hosts.
 */
class ProgressDrawableCallback(private val view: View) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        view.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        view.postDelayed(what, `when` - android.os.SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        view.removeCallbacks(what)
    }
}
