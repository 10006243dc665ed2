/*
 * Returns private SharedPreferences whose file name is the app's package name followed by a fixed
 * suffix.
 */
package zaltafen.sdk.global.di

import android.content.Context
import android.content.SharedPreferences

internal object SharedPreferencesProvider : () -> SharedPreferences by {
    GlobalDi.get<Context>().run { getSharedPreferences("${packageName}_sber_id_cache_preference_key", Context.MODE_PRIVATE) }
}
