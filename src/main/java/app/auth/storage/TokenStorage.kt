package app.auth.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Класс для хранения данных об аутентификации пользователя.
 */
class TokenStorage(context: Context) {

    /**
     * Stored in the private "token_storage" preferences. loadToken returns null when no "token"
     * key has been saved.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("token_storage", Context.MODE_PRIVATE)

    /** Возвращает токен */
    fun loadToken(): String? = preferences.getString("token", null)
}
