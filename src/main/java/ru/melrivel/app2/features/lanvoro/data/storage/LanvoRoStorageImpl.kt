/*
 * Keeps view counts in a Preferences DataStore, one integer per resume and field name. setViewed
 * first reads the stored count through getCountViews, then writes the sum in a separate edit.
 * clearViewedData drops every key in this DataStore.
 */
package ru.melrivel.app2.features.lanvoro.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.melrivel.app2.features.lanvoro.data.storage.LanvoRoStorage

class LanvoRoStorageImpl(
    private val dataStore: DataStore<Preferences>
) : LanvoRoStorage {

    override suspend fun setViewed(id: Int, fieldName: String, count: Int) {
        val currentCount = getCountViews(id, fieldName)
        // Joins id and field name, so id 7 with field "photo" uses key "7_photo".
        val cacheKey = "${id}_$fieldName"
        val intKey = intPreferencesKey(cacheKey)
        dataStore.edit { pref ->
            pref[intKey] = currentCount + count
        }
    }

    override suspend fun getCountViews(id: Int, fieldName: String): Int {
        return dataStore.data
            .map { preferences ->
                preferences[intPreferencesKey("${id}_$fieldName")] ?: 0
            }
            .first()
    }

    override suspend fun clearViewedData() {
        dataStore.edit { it.clear() }
    }
}
