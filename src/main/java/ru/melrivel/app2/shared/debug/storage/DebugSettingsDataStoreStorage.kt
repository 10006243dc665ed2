/*
 * Keeps the debug settings as separate preference keys in one Preferences DataStore. Getters read
 * the current snapshot through read and setters change keys through write. Absent booleans read as
 * false, and the API hosts are saved as a group of four strings plus the prod flag.
 */
package ru.melrivel.app2.shared.debug.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.melrivel.app2.shared.debug.models.ApiHost

/**
 * The debug settings behind DebugSettingsRepository, on the same "DebugSettingsStorage" DataStore
 * and keys as DebugSettingsStorageImpl; the calls block until the store has read or written.
 */
class DebugSettingsDataStoreStorage(private val dataStore: DataStore<Preferences>) : DebugSettingsStorage {

    private val apiV3Host = stringPreferencesKey("api_v3_host")
    private val apiV4Host = stringPreferencesKey("api_v4_host")
    private val apiV5Host = stringPreferencesKey("api_v5_host")
    private val apiV6Host = stringPreferencesKey("api_v6_host")
    private val isProd = booleanPreferencesKey("prod")
    private val abVersion = stringPreferencesKey("ab_version")
    private val isAnalyticEnabled = booleanPreferencesKey("is_analytic_enabled")
    private val isOverlayFragmentEnabled = booleanPreferencesKey("fragment_overlay_enabled")
    private val isVwoPreviewModeEnabled = booleanPreferencesKey("vwo_preview_mode_enabled")

    /**
     * first() takes the current snapshot and stops collecting. runBlocking holds the calling
     * thread until that snapshot arrives.
     */
    private fun <T> read(block: (Preferences) -> T): T = runBlocking { block(dataStore.data.first()) }

    private fun write(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        // edit applies the whole block as one transaction and returns once the change is
        // persisted, so the next read sees it.
        runBlocking { dataStore.edit { block(it) } }
    }

    // null when any of the hosts is missing
    override fun getApiHost(): ApiHost? = read {
        val v4 = it[apiV4Host]
        val v3 = it[apiV3Host]
        val v5 = it[apiV5Host]
        val v6 = it[apiV6Host]
        // The prod flag alone never makes the result null: a missing flag reads as false. Example:
        // all four hosts saved with no prod key gives an ApiHost with prod false.
        if (v4 == null || v3 == null || v5 == null || v6 == null) null
        else ApiHost(v4, v3, v5, v6, it[isProd] ?: false)
    }

    // null removes the saved hosts
    override fun setApiHost(apiHost: ApiHost?) = write {
        if (apiHost == null) {
            // All five keys go in one edit, so a later read never pairs hosts from one save with
            // the prod flag of another.
            it.remove(apiV4Host); it.remove(apiV3Host); it.remove(apiV5Host); it.remove(apiV6Host); it.remove(isProd)
        } else {
            // Hosts are written and read back positionally through ApiHost(v4, v3, v5, v6, prod),
            // so the read side's argument order must stay in step with these fields.
            it[apiV4Host] = apiHost.v4
            it[apiV3Host] = apiHost.v3
            it[apiV5Host] = apiHost.v5
            it[apiV6Host] = apiHost.v6
            it[isProd] = apiHost.prod
        }
    }

    /**
     * A never-set key reads as false, the same default as the other boolean settings here.
     */
    override fun getFragmentOverlayEnabled(): Boolean = read { it[isOverlayFragmentEnabled] ?: false }

    override fun setFragmentOverlayEnabled(fragmentOverlayEnabled: Boolean) = write { it[isOverlayFragmentEnabled] = fragmentOverlayEnabled }

    override fun getAbVersion(): String? = read { it[abVersion] }

    /**
     * Removing the key on null makes getAbVersion return null again instead of a stored empty
     * value.
     */
    override fun setAbVersion(version: String?) = write { if (version == null) it.remove(abVersion) else it[abVersion] = version }

    override fun getVwoPreviewModeEnabled(): Boolean = read { it[isVwoPreviewModeEnabled] ?: false }

    override fun setVwoPreviewModeEnabled(enabled: Boolean) = write { it[isVwoPreviewModeEnabled] = enabled }

    override fun isAnalyticEnabled(): Boolean = read { it[isAnalyticEnabled] ?: false }

    override fun setAnalyticEnabled(enabled: Boolean) = write { it[isAnalyticEnabled] = enabled }
}
