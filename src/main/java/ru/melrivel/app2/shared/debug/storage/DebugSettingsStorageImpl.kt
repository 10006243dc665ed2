/*
 * Reads debug settings from a Preferences DataStore. Each getter maps the data flow to its keys
 * and takes only the first emitted snapshot, so it returns the current value once rather than
 * watching for changes. Boolean flags default to false when absent. The public keys let other code
 * write the values that these getters later read.
 */
package ru.melrivel.app2.shared.debug.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.api2.ApiHost
import debugsettings.DebugSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

public class DebugSettingsStorageImpl(public val dataStore: DataStore<Preferences>) : DebugSettings {
    override suspend fun getFragmentOverlayEnabled(): Boolean {
        return dataStore.data.map { it[isOverlayFragmentEnabled] ?: false }.first()
    }

    // Yields null when any of the host keys is missing
    override suspend fun getApiHost(): ApiHost? {
        // Each !! throws on an absent key, and runCatching turns that into null. The isProd flag
        // is the only optional value and defaults to false.
        return dataStore.data.map {
            runCatching {
                // The arguments are passed by position in the order v4, v3, v5, v6, goals, then
                // prod. Any change to ApiHost's parameter order must be matched here.
                ApiHost(
                    it[apiV4Host]!!,
                    it[apiV3Host]!!,
                    it[apiV5Host]!!,
                    it[apiV6Host]!!,
                    it[apiGoalsHost]!!,
                    it[isProd] ?: false
                )
            }.getOrNull()
        }.first()
    }

    override suspend fun isZaltaFenTestStandEnabled(): Boolean {
        return dataStore.data.map { it[isZaltaFenTestStandEnabled] ?: false }.first()
    }

    public val apiV3Host: Preferences.Key<String> = stringPreferencesKey("api_v3_host")
    public val apiV4Host: Preferences.Key<String> = stringPreferencesKey("api_v4_host")
    public val apiV5Host: Preferences.Key<String> = stringPreferencesKey("api_v5_host")
    public val apiV6Host: Preferences.Key<String> = stringPreferencesKey("api_v6_host")
    public val apiGoalsHost: Preferences.Key<String> = stringPreferencesKey("api_goals_host")
    public val isProd: Preferences.Key<Boolean> = booleanPreferencesKey("prod")
    private val abVersion: Preferences.Key<String> = stringPreferencesKey("ab_version")

    private val isAnalyticEnabled: Preferences.Key<Boolean> = booleanPreferencesKey("is_analytic_enabled")

    public val isOverlayFragmentEnabled: Preferences.Key<Boolean> = booleanPreferencesKey("fragment_overlay_enabled")
    public val isZaltaFenTestStandEnabled: Preferences.Key<Boolean> = booleanPreferencesKey("is_zaltafen_teststand_enabled")
}
