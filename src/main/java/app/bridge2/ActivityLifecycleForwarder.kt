/*
 * Passes each activity-creation event, with the activity and its saved state, to the held callback
 * and ignores every other lifecycle event.
 */
package app.bridge2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ru.rustore.sdk.pushclient.t.g_2

class ActivityLifecycleForwarder(
    @JvmField val callback: g_2,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The saved state is null when the activity starts fresh rather than being recreated.
        callback.invoke(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
