/*
 * Keeps a FilterCityStorage object as JSON under one preferences key and reads it back with Gson.
 * getRegion is a Flow that emits an Optional whenever the preferences change.
 */
package ru.melrivel.app2.shared.storage.region

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import java.util.Optional
import kotlinx.coroutines.flow.map
import ru.melrivel.app2.shared.storage.data.datasource.FilterCityStorage
import regionstorage.FilterRegionStorage

class FilterRegionStorageImpl(private val dataStore: DataStore<Preferences>) :
    FilterRegionStorage {

    private val key = stringPreferencesKey("KEY_REGION")

    /**
     * When the key is missing, Gson gets a null string and returns null, so the Optional is empty.
     */
    override fun getRegion() = dataStore.data.map { preferences ->
        Optional.ofNullable(
            Gson().fromJson(preferences[key], FilterCityStorage::class.java)
        )
    }

    override suspend fun saveRegion(region: FilterCityStorage) {
        dataStore.edit {
            // Each save replaces the whole stored JSON.
            it[key] = Gson().toJson(region)
        }
    }
}
