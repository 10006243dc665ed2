/*
 * Passes AppMetrica's startup result to one lambda: the device ID hash on success, or null when
 * the request fails or no result arrives.
 */
package analytics2

import io.appmetrica.analytics.StartupParamsCallback

internal class DeviceIdCallback(private val callback: (id: String?) -> Unit) : StartupParamsCallback {

    override fun onReceive(result: StartupParamsCallback.Result?) {
        val deviceIdHash = result?.deviceIdHash
        callback.invoke(deviceIdHash)
    }

    override fun onRequestError(reason: StartupParamsCallback.Reason, result: StartupParamsCallback.Result?) {
        callback.invoke(null)
    }
}
