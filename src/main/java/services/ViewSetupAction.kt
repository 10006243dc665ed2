/*
 * Hides the status view and reports a version analytics entry once per view. When no change is
 * pending, it also cleans up and notifies observers.
 */
package services

import analytics.AnalyticsTracker
import android.view.View
import environment.VersionProvider
import identity.ClientIdHolder
import views.StatusView

class ViewSetupAction(
    val view: StatusView,
) : () -> Unit {
    override fun invoke() {
        with(view) {
            visibility = View.GONE

            // The version event is reported only once per view.
            if (!versionReported) {
                versionReported = true

                val analytics = StatusView.serviceDescriptor(view)

                // The entry pairs the "version" key with the provider's version and the current
                // client id.
                val entry = AnalyticsTracker.Entry(
                    "version",
                    (analytics.versionSource as VersionProvider).version(),
                    ClientIdHolder.clientId.value as String,
                )

                analytics.tracker.track(entry)
            }

            // The final setChanged marks the observable changed again after notifying, so a later
            // invoke that sees hasChanged true skips this block.
            if (!changeObservable.hasChanged()) {
                visibility = View.GONE

                cleanUp()

                changeObservable.setChanged()
                changeObservable.notifyObservers()
                changeObservable.setChanged()
            }
        }
    }
}
