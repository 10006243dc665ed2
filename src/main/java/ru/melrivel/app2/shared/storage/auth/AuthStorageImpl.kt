/*
 * Persists auth state (user id, v3 and v4 tokens, agreement flags) in one SharedPreferences store.
 * The user id and v3 token fall back to a second store when the first lacks them, and that second
 * store is only read here. Every write goes through edit().apply(), so it reaches disk
 * asynchronously. The v3 token is kept as JSON through the Gson extensions.
 */
package ru.melrivel.app2.shared.storage.auth

import android.content.SharedPreferences
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.storage.extensions.getObjectFromJson
import ru.melrivel.app2.shared.storage.extensions.putObjectAsJson

class AuthStorageImpl(
    private val authSharedPreferences: SharedPreferences,
    private val authSharedPreferencesRedApp: SharedPreferences
) : AuthStorage {
    /**
     * Passing null removes the key, which lets getUid fall back to the second store again.
     */
    override fun setUid(uid: String?) = authSharedPreferences
        .edit()
        .putString(USER_ID, uid)
        .apply()

    /**
     * A string id in the first store wins; otherwise the second store's int id is used, with -1
     * meaning none, so a stored 42 becomes "42".
     */
    override fun getUid(): String? = authSharedPreferences
        .getString(USER_ID, null)
        ?: authSharedPreferencesRedApp
            .getInt(USER_ID_RED_APP, -1)
            .takeIf { it != -1 }?.toString()

    /**
     * A null token is saved as the JSON text null. It reads back as null, yet the key still
     * exists, so it blocks the second-store fallback in getV3Token.
     */
    override fun setV3Token(token: DataApiV3Token?) = authSharedPreferences
        .edit()
        .putObjectAsJson(V3_TOKEN, token)
        .apply()

    /**
     * A saved v3 token wins; only when no v3 value is stored at all is one built from the second
     * store, needing both access token and signature non-empty, with 0L as the second field.
     */
    override fun getV3Token(): DataApiV3Token? = authSharedPreferences
        .getObjectFromJson(V3_TOKEN, DataApiV3Token::class.java)
        ?: authSharedPreferencesRedApp
            .takeUnless { authSharedPreferences.contains(V3_TOKEN) }
            ?.getString(ACCESS_TOKEN_RED_APP, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { accessToken ->
                authSharedPreferencesRedApp
                    .getString(SIGNATURE_RED_APP, null)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { signature ->
                        DataApiV3Token(accessToken, 0L, signature)
                    }
            }

    override fun setV4Token(token: String?) = authSharedPreferences
        .edit()
        .putString(V4_TOKEN, token)
        .apply()

    override fun getV4Token(): String? = authSharedPreferences
        .getString(V4_TOKEN, null)

    /**
     * Both flags go into one edit, so they are applied together.
     */
    override fun saveAgreements(agreed: Boolean, notified: Boolean) = authSharedPreferences
        .edit()
        .putBoolean(AGREED, agreed)
        .putBoolean(NOTIFIED, notified)
        .apply()

    companion object {
        private const val AGREED = "agreements_agreed"
        private const val NOTIFIED = "agreements_notified"
        private const val USER_ID = "user_id"
        private const val USER_ID_RED_APP = "userID"
        private const val V3_TOKEN = "v3_token"
        private const val V4_TOKEN = "v4_token"
        private const val ACCESS_TOKEN_RED_APP = "AccessToken"
        private const val SIGNATURE_RED_APP = "Signature"
    }
}
