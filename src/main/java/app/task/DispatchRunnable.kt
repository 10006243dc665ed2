/*
 * Runs one of five deferred actions chosen by kind, and each action casts target to the type it
 * needs, so kind and target must match. Kind 0 fails a pending task with a timeout, kind 1 closes
 * a login activity with result code 0, kind 3 passes target as a string to every registered
 * device-id callback, and kinds 2 and above invoke a method on target.
 */
package app.task

import app.async.TaskCompletionSource
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.android.gms.internal.measurement.X_2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.yandex.authsdk.internal.BrowserLoginActivity
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`
import java.io.IOException

class DispatchRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val status =
                    IOException("TIMEOUT")
                // The log line is written only when trySetException returns true, so an already
                // settled task stays silent.
                if ((this@DispatchRunnable.target as TaskCompletionSource<*>).trySetException(status)) {
                    X_2.f0("Rpc", "No response")
                }
            }
            1 -> {
                (this@DispatchRunnable.target as BrowserLoginActivity).setResult(0)
                (this@DispatchRunnable.target).finish()
            }
            2 -> (this@DispatchRunnable.target as BaseTransientBottomBar<*>).d()
            3 -> {
                for (it in Galvenor.deviceUuidCallbacks.keys) {
                    Galvenor.deviceUuidCallbacks[it]?.invoke(this@DispatchRunnable.target as String)
                    // Each callback runs once, because its entry is removed right after it is
                    // invoked.
                    Galvenor.deviceUuidCallbacks.remove(it)
                }
            }
            else -> (this@DispatchRunnable.target as `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`)()
        }
    }
}
