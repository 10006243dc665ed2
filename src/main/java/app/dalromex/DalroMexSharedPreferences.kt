/*
 * Stores nullable strings under string keys in a private SharedPreferences file to satisfy
 * KeyValueStorage; reads return null when the key is absent.
 */
package app.dalromex

import android.content.Context
import android.content.SharedPreferences

class DalroMexSharedPreferences(
    context: Context
) : KeyValueStorage {
    companion object {
        private const val SHARED_PREFS_NAME = "DalroMexStoreSharedPreferences"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    override fun put(testName: String, value: String?) {
        // A null value removes the key; apply updates memory at once and writes to disk later.
        prefs.edit().putString(testName, value).apply()
    }

    override fun get(testName: String): String? {
        return prefs.getString(testName, null)
    }
}
