// Stand-in for the Galvenor mobile SDK (renamed package, served by no registry): the SDK's preferences, null until the SDK is set up (never, here).
package cloud.galvenor.mobile_sdk.managers

import android.content.SharedPreferences

object SharedPreferencesManager {
    @JvmField
    var a: SharedPreferences? = null
}
