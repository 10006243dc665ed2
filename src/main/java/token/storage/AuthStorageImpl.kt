/*
 * Keeps auth data in encrypted shared preferences under three keys. The V4 token and user id are
 * stored as plain strings and the V3 token as Gson JSON. Writes go through the KTX edit block,
 * which applies changes asynchronously by default.
 */
package token.storage

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import ru.melrivel.app2.components.models.token.DataApiV3Token

class AuthStorageImpl(val prefs: EncryptedSharedPreferences) : AuthStorage {

    override fun getV4Token(): String? {
        return prefs.getString(KEY_V4_TOKEN, null)
    }


    override fun getUserId(): String? {
        return prefs.getString(KEY_USER_ID, null)
    }

    override fun getV3Token(): DataApiV3Token? {
        val tokenString = prefs.getString(KEY_V3_TOKEN, null)
        return if (tokenString != null) {
            try {
                Gson().fromJson(tokenString, DataApiV3Token::class.java)
            } catch (e: JsonParseException) {
                null
            }
        } else {
            null
        }
    }

    override fun saveV3Token(token: DataApiV3Token?) {
        prefs.edit {
            // A null token is written as the JSON text null, which reads back as null.
            putString(KEY_V3_TOKEN, Gson().toJson(token))
        }
    }

    override fun saveV4Token(token: String?) {
        prefs.edit {
            // Passing null to putString removes the key.
            putString(KEY_V4_TOKEN, token)
        }
    }

    override fun saveUserId(userId: String?) {
        prefs.edit {
            putString(KEY_USER_ID, userId)
        }
    }

    private companion object {
        const val KEY_V4_TOKEN = "v4_token"
        const val KEY_USER_ID = "user_id"
        const val KEY_V3_TOKEN = "v3_token"
    }
}
