/*
 * Pushes each changed preference string to the LiveData the cache keeps for that key.
 */
package app.cache.listener

import android.content.SharedPreferences
import ru.melrivel.app2.shared.cache.keys.KeysPreferencesCache

class KeysCacheChangeListener(private val cache: KeysPreferencesCache) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        key?.let {
            // postValue lets this run off the main thread, and keys without a LiveData in the map
            // are ignored.
            cache.liveDataByKey[key]?.postValue(cache.preferences.getString(key, null))
        }
    }
}
