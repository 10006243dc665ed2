// Stand-in for the Galvenor mobile SDK (renamed package, served by no registry): accepts and drops events, push data and tokens; the device UUID never arrives.
package cloud.galvenor.mobile_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap

class Galvenor private constructor() {
    companion object {
        /** Waiting device-UUID subscriptions by request id; each is called once and removed. */
        val deviceUuidCallbacks: ConcurrentHashMap<String, (String) -> Unit> = ConcurrentHashMap()

        /** The same subscriptions under the name the app's code also uses. */
        val f: ConcurrentHashMap<String, (String) -> Unit>
            get() = deviceUuidCallbacks

        /** Waiting push-token subscriptions by request id; each is called once and removed. */
        val tokenCallbacks: ConcurrentHashMap<String, (String) -> Unit> = ConcurrentHashMap()

        /** Nothing is set up: the SDK stays uninitialised, so no UUID or token is ever delivered. */
        fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<*>) = Unit

        /** Sends an operation (event name plus body): dropped. */
        fun c(context: Context, operationSystemName: String, operationBody: Any?) = Unit

        /** A push was opened: dropped. */
        fun h(activity: Activity, uniqueKey: String) = Unit

        /** A push was received: dropped. */
        fun i(context: Context, uniqueKey: String) = Unit

        /** A new push token: dropped. */
        fun k(token: String, context: Context) = Unit

        /** An intent that may carry push or link data: dropped. */
        fun onNewIntent(intent: Intent?) = Unit
    }
}
