/*
 * Wraps a Play services ResolvableApiException. When resolution is requested, it starts the
 * wrapped status's resolution intent sender from the HostActivity, expecting a result back. The
 * launch uses no fill-in intent and zero flags.
 */
package ru.melrivel.app2.components.services.google.base

import com.google.android.gms.common.api.ResolvableApiException
import ru.melrivel.app2.components.services.exception.MelrivelResolvableApiException
import ui.screen.HostActivity

class GoogleMelrivelResolvableApiException(val resolvableException: ResolvableApiException) :
    MelrivelResolvableApiException() {
    override fun startResolution(activity: HostActivity) {
        if (resolvableException.status.hasResolution() != false) {
            // A missing resolution PendingIntent is skipped without starting anything or reporting
            // an error.
            resolvableException.status.resolution?.let {
                // 101 is the request code of the resolution result
                activity.startIntentSenderForResult(
                    it.intentSender,
                    101,
                    null,
                    0,
                    0,
                    0
                )
            }
        }
    }
}
