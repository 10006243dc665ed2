// Stand-in for the Galvenor mobile SDK (renamed package, served by no registry): reads the SDK's stored state.
package cloud.galvenor.mobile_sdk.repository

import cloud.galvenor.mobile_sdk.managers.SharedPreferencesManager

object GalvenorPreferences {
    /** True while the SDK has not finished its first initialisation. */
    fun g(): Boolean = SharedPreferencesManager.a?.getBoolean("is_first_initialization", true) ?: true

    /** The stored device UUID ("" when there is none). */
    fun a(): String = SharedPreferencesManager.a?.getString("device_uuid", "") ?: ""
}
