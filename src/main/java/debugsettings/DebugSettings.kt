package debugsettings

import app.api2.ApiHost

/**
 * The debug settings read from the DebugSettingsStorage DataStore
 * (ru.melrivel.app2.shared.debug.storage.DebugSettingsStorageImpl).
 */
interface DebugSettings {

    suspend fun getFragmentOverlayEnabled(): Boolean

    /** The API hosts set on the debug screen; null when none are saved. */
    suspend fun getApiHost(): ApiHost?

    suspend fun isZaltaFenTestStandEnabled(): Boolean
}
