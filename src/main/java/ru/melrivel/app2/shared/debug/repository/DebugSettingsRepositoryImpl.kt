/*
 * Repository for debug switches: analytics, the fragment overlay, VWO preview mode, the chosen API
 * host and the A/B version. Each getter and setter reads or writes one DebugSettingsStorage
 * property directly, and the class keeps no state of its own. How long the values last depends
 * entirely on the storage.
 */
package ru.melrivel.app2.shared.debug.repository

import ru.melrivel.app2.shared.debug.models.ApiHost
import ru.melrivel.app2.shared.debug.storage.DebugSettingsStorage

class DebugSettingsRepositoryImpl(
    private val debugSettingsStorage: DebugSettingsStorage,
) : DebugSettingsRepository {

    override fun getABVersion(): String = "4.48.0"

    override fun getIsAnalyticEnabled(): Boolean = debugSettingsStorage.isAnalyticEnabled

    override fun setIsAnalyticEnabled(enabled: Boolean) {
        debugSettingsStorage.isAnalyticEnabled = enabled
    }

    override fun getFragmentOverlayEnabled(): Boolean = debugSettingsStorage.fragmentOverlayEnabled

    override fun setFragmentOverlayEnabled(enable: Boolean) {
        debugSettingsStorage.fragmentOverlayEnabled = enable
    }

    /**
     * Null is passed through to storage unchanged.
     */
    override fun saveApiHost(apiHost: ApiHost?) {
        debugSettingsStorage.apiHost = apiHost
    }

    override fun saveABVersion(abVersion: String?) {
        debugSettingsStorage.abVersion = abVersion
    }

    override fun getApiHost(): ApiHost? = debugSettingsStorage.apiHost

    override fun getVWOPreviewModeEnabled(): Boolean = debugSettingsStorage.vwoPreviewModeEnabled

    override fun setVWOPreviewMode(enabled: Boolean) {
        debugSettingsStorage.vwoPreviewModeEnabled = enabled
    }
}
