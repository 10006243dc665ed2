/*
 * Each time it is invoked, it builds a new EncryptedPreferences from the Context held by GlobalDi.
 */
package zaltafen.sdk.global.di

import android.content.Context
import preferences.EncryptedPreferences

internal object EncryptedSharedPreferencesProvider : () -> EncryptedPreferences by {
    EncryptedPreferences(GlobalDi.get<Context>())
}
