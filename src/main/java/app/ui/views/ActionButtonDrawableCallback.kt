/*
 * Redraws the owning ActionButton whenever one of its drawables is invalidated. Requests to
 * schedule or unschedule are accepted and do nothing.
 */
package app.ui.views

import android.graphics.drawable.Drawable
import ru.melrivel.app2.components.ui.view.ActionButton

class ActionButtonDrawableCallback(val button: ActionButton) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        button.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    }
}
