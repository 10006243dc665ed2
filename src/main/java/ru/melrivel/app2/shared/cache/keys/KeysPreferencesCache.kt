/*
 * Keeps string values by key in encrypted shared preferences and lets callers watch a key as
 * LiveData. Reads and writes go straight to the encrypted store. The first call to observe
 * registers a change listener that is handed this cache. After that, one MutableLiveData per key
 * is kept in a concurrent map.
 */
package ru.melrivel.app2.shared.cache.keys

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.security.crypto.EncryptedSharedPreferences
import ru.melrivel.app2.components.cache.Cache
import app.cache.listener.KeysCacheChangeListener
import java.util.concurrent.ConcurrentHashMap

class KeysPreferencesCache(
    val preferences: SharedPreferences,
    private val prefs: EncryptedSharedPreferences
) : Cache<String, String> {

    val liveDataByKey = ConcurrentHashMap<String, MutableLiveData<String?>>()

    private val listener = lazy {
        KeysCacheChangeListener(
            this
        )
    }

    init {
        // Building the cache wipes every entry in the plain preferences. The wipe is asynchronous,
        // because apply does not wait for the disk write.
        preferences.edit().clear().apply()
    }

    override fun clearAll() {
        prefs.edit { clear() }
    }


    override fun set(key: String, value: String?) {
        prefs.edit {
            putString(key as String, value as String?)
        }
    }

    override fun observe(key: String): LiveData<String?> {
        // Reading listener.value creates the lazy listener, so the listener is registered once, on
        // the first observe call.
        if (!listener.isInitialized()) {
            prefs.registerOnSharedPreferenceChangeListener(listener.value)
        }
        val key = key as String
        val liveData = liveDataByKey[key]
        if (liveData != null) {
            return liveData
        }

        // The LiveData starts with the value stored now, or null if the key is absent.
        val created = MutableLiveData<String?>(prefs.getString(key, null))
        // If two threads race to create an entry, putIfAbsent keeps the one stored first, so every
        // caller gets the same instance.
        val wasPresent = liveDataByKey.putIfAbsent(key, created)
        return wasPresent ?: created
    }

    override fun clear(key: String) {
        prefs.edit { remove(key as String?) }
    }

    override fun get(key: String): String? {
        return prefs.getString(key as String?, null)
    }

}
