/*
 * Stores auth tokens, the user id, the login and AppsFlyer values in one SharedPreferences, and
 * falls back to a second RedApp preferences file when reading the v3 token and uid. The getters
 * check this class's own preferences first and rebuild values from the RedApp keys only when
 * nothing usable is stored there. Setters write only to the own preferences. The Rx methods wrap
 * the same reads and writes, so nothing touches preferences until they are subscribed.
 */
package ru.melrivel.app2.components.storage.auth

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.storage.Optional
import ru.melrivel.app2.components.storage.extensions.getObjectFromJson
import ru.melrivel.app2.components.storage.extensions.putObjectAsJson

/**
 * Хранилище данных об идентификационных токенах [AuthStorage]
 */
class AuthStorageImpl(
    private val authSharedPreferences: SharedPreferences,
    private val authSharedPreferencesRedApp: SharedPreferences
) : AuthStorage {

    /**
     * The token saved here takes priority. The RedApp preferences are read only when no v3 value is
     * stored here at all (a cleared token is stored as "null"). The setter writes only to this storage.
     */
    override var v3Token: DataApiV3Token?
        get() = loadV3Token() ?: loadV3TokenRedApp().takeUnless { authSharedPreferences.contains(KEY_V3_TOKEN) }
        set(value) {
            authSharedPreferences.edit().putObjectAsJson(KEY_V3_TOKEN, value).apply()
        }

    /**
     * No method here writes the login key, it is only read; Optional carries null when it is
     * absent.
     */
    override fun loadLogin(): Single<Optional<String>> =
        Single.fromCallable { Optional(authSharedPreferences.getString(KEY_LOGIN, null)) }

    /**
     * Completes once apply() has updated memory; the disk write may still be pending.
     */
    override fun saveAppsFlyerIdManager(idManager: String): Completable =
        Completable.fromAction { authSharedPreferences.edit().putString(KEY_APPS_FLYER_ID_MANAGER, idManager).apply() }

    override fun saveAppsFlyerPhone(phone: String): Completable =
        Completable.fromAction { authSharedPreferences.edit().putString(KEY_APPS_FLYER_PHONE, phone).apply() }

    /**
     * Single.fromCallable may not emit null, so a missing id is turned into an explicit
     * NoSuchElementException instead.
     */
    override fun loadAppsFlyerIdManager(): Single<String> = Single.fromCallable {
        authSharedPreferences.getString(KEY_APPS_FLYER_ID_MANAGER, null)
            ?: throw NoSuchElementException("no AppsFlyer manager id saved")
    }

    private fun loadV3Token() =
        authSharedPreferences.getObjectFromJson<DataApiV3Token?>(KEY_V3_TOKEN, DataApiV3Token::class.java)

    /**
     * Both RedApp strings must be non-empty; if either is missing or empty, no token is built, and
     * a rebuilt token always gets 0L as its middle argument.
     */
    private fun loadV3TokenRedApp(): DataApiV3Token? {
        val accessToken = authSharedPreferencesRedApp.getString(KEY_RED_APP_ACCESS_TOKEN, null)
        val signature = authSharedPreferencesRedApp.getString(KEY_RED_APP_SIGNATURE, null)

        return when {
            accessToken.isNullOrEmpty() -> null
            signature.isNullOrEmpty() -> null
            else -> DataApiV3Token(
                accessToken,
                0L,
                signature
            )
        }
    }

    override var v4Token: String?
        get() = authSharedPreferences.getString(KEY_V4_TOKEN, null)
        set(value) {
            // A null value removes the key, so the getter returns null afterwards.
            authSharedPreferences.edit().putString(KEY_V4_TOKEN, value).apply()
        }

    override var uid: String?
        get() = loadUserId() ?: loadUserIdRedApp()
        set(value) {
            // Setting null removes the key, which makes the getter fall back to the RedApp id
            // again.
            authSharedPreferences.edit().putString(KEY_USER_ID, value).apply()
        }

    private fun loadUserId() =
        authSharedPreferences.getString(KEY_USER_ID, null)

    private fun loadUserIdRedApp(): String? {
        // The RedApp id is stored as an Int, with -1 meaning absent; for example, 42 becomes "42",
        // and a missing key gives null.
        val userId = authSharedPreferencesRedApp.getInt(KEY_RED_APP_USER_ID, USER_ID_INVALID_RED_APP)

        return if (userId != USER_ID_INVALID_RED_APP) {
            userId.toString()
        } else null
    }

    companion object {
        private const val KEY_V3_TOKEN = "v3_token"
        private const val KEY_V4_TOKEN = "v4_token"
        private const val KEY_USER_ID = "user_id" // используется как uid
        private const val KEY_LOCATION = "key_user_location"

        private const val KEY_RED_APP_ACCESS_TOKEN = "AccessToken"
        private const val KEY_RED_APP_SIGNATURE = "Signature"
        private const val KEY_RED_APP_USER_ID = "userID"

        private const val USER_ID_INVALID_RED_APP = -1
        private const val KEY_FIREBASE_TOKEN = "key_firebase_token"
        private const val KEY_APPS_FLYER_PHONE = "key_apps_flyer_phone"
        private const val KEY_NOTIFICATION_LIST = "key_notification_list"
        private const val KEY_APPS_FLYER_ID_MANAGER = "key_apps_flyer_id_manager"
        private const val KEY_LOGIN = "login"
    }
}
