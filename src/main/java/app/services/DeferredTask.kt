/*
 * Runs one of five deferred actions, chosen by _kind, and casts _payload to the type that action
 * needs. Kind 0 expires a stored app set ID. Kind 1 hands a token string to the registered token
 * callbacks. Kinds 2 and 3 call into the payload, and any other kind clears a bound measurement
 * service after a disconnect. A payload of the wrong type fails with ClassCastException only when
 * run is called.
 */
package app.services

import android.content.ComponentName
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.android.gms.internal.appset.b_2
import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.measurement.internal.e_2
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`
import measurement.MeasurementConnection
import measurement.MeasurementHost

class DeferredTask(
    @JvmField var _payload: Any?,
    @JvmField val _kind: Int
) : Runnable {

    constructor() : this(null, 3)

    override fun run() {
        when (_kind) {
            // Clears the stored app set ID once it has gone unused for 390 days
            0 -> {
                val client = _payload as b_2
                // getLong returns -1 when the timestamp was never written, and that value keeps
                // the ID stored whatever the current time.
                val lastUsed = b_2.a(client.a).getLong("app_set_id_last_used_time", -1L)
                val expiresAt = if (lastUsed != -1L) lastUsed + 33696000000L else -1L
                if (expiresAt != -1L && System.currentTimeMillis() > expiresAt) {
                    val context = client.a
                    // commit writes synchronously and returns false on failure; a failure is only
                    // logged, and the second removal is still tried.
                    if (!b_2.a(context).edit().remove("app_set_id").commit()) {
                        X_2.w("AppSet", "Failed to clear app set ID generated for App " + context.packageName)
                    }
                    // The timestamp is removed from the app_set_id_storage preferences file, which
                    // is opened in private mode (0).
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()
                    ) {
                        X_2.w("AppSet", "Failed to clear app set ID last used time for App " + context.packageName)
                    }
                }
            }
            // Passes the token to every registered callback, then unregisters it
            1 -> {
                val keys = Galvenor.tokenCallbacks.keys
                for (key in keys) {
                    val callbacks = Galvenor.tokenCallbacks

                    callbacks[key]?.invoke(_payload as String)

                    callbacks.remove(key)
                }
            }
            2 -> {
                (_payload as `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2`).invoke()
            }
            3 -> {
                (_payload as e_2).S()
            }
            // Drops the measurement service binding after a disconnect
            else -> {
                val payload = _payload as MeasurementConnection

                val bind = payload.client
                val store = ComponentName(
                    (payload.client.host as MeasurementHost).context,
                    "com.google.android.gms.measurement.AppMeasurementService"
                )
                bind.checkOnWorker()
                // A null service means the disconnect was already handled, so a repeated call logs
                // and notifies nothing.
                if (bind.service != null) {
                    bind.service = null
                    bind.logger().debug.log(store, "Disconnected from device MeasurementService")
                    bind.checkOnWorker()
                    bind.handleDisconnect()
                }
            }
        }
    }
}
