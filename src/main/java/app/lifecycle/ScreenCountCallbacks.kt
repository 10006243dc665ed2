/*
 * Hooks the screen counter's fragment callbacks into each activity while it is being created. When
 * a FragmentActivity is destroyed, it pops the newest observed activity entry and unregisters
 * those callbacks.
 */
package app.lifecycle

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ru.melrivel.app2.shared.rating.expirement.popup.screencount.ScreenCountDalmeNix

class ScreenCountCallbacks(
    val screenCounter: ScreenCountDalmeNix
) : BaseActivityCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // onActivityPreCreated вызывается только начиная с API 29
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            screenCounter.attachFragmentCallbacks(activity)
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        screenCounter.attachFragmentCallbacks(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Other activities return here, so the observed list is not popped for them.
        if (activity !is FragmentActivity) return
        if (screenCounter.observedActivities.isNotEmpty()) {
            // The list is treated as a stack; the empty check keeps removeAt from being called
            // with -1.
            screenCounter.observedActivities.removeAt(screenCounter.observedActivities.lastIndex)
        }
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(screenCounter.fragmentCallbacks)
    }
}
