/*
 * Keeps a session id and its expiry time in SharedPreferences that are opened once, at
 * construction. Every read and write goes through one read-write lock. readSession reads the two
 * keys under separate read locks and hands a Session to the callback. saveSession writes them
 * under two separate write locks, each committed by its own apply. When preferences are null,
 * reads yield "" and 0L and writes do nothing.
 */
package app.storage3

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.MasterKey
import app.theme.ThemeStore
import auth.Session
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import prefs.provider.PreferencesProvider

class CrashReporter constructor(
    val context: Context
) : PreferencesProvider, ThemeStore {

    /**
     * A failure while building the key is kept in the Result instead of being thrown from the
     * constructor.
     */
    val masterKey = runCatching {
        val builder = MasterKey.a_2(context)
        builder.b()
        builder.a()
    }

    /**
     * Initializers run in declaration order, so masterKey is already set when this lambda can read
     * it. Every later access is null-safe.
     */
    val preferences: SharedPreferences? = openPreferencesWithRetry(context, 0) { masterKey }

    /**
     * lazy is synchronized by default, so all callers share one lock instance that is created on
     * first use.
     */
    val scope by lazy {
        ReentrantReadWriteLock()
    }

    /**
     * The callback runs on the calling thread after both reads, for example Session(id = "",
     * expiresAt = 0) when nothing has been stored.
     */
    fun readSession(callback: (Session) -> Unit) {
        val id = scope.read {
            preferences?.getString("sber_id_session_id", null)
        } ?: ""
        val expiresAt = scope.read {
            // getLong already falls back to 0L, so this elvis only matters when preferences is
            // null.
            preferences?.getLong("sber_id_session_expires_at", 0L)
        } ?: 0L
        callback(
            Session(
                id = id,
                expiresAt = expiresAt
            )
        )
    }

    fun saveSession(session: Session) {
        // Destructuring is positional: the first component becomes the id and the second the
        // expiry, so it depends on Session's declaration order.
        val (sessionId, expiresAt) = session
        scope.write {
            preferences?.let { sharedPreferences ->
                sharedPreferences
                    .edit()
                    ?.putString("sber_id_session_id", sessionId)
                    ?.apply()
            }
        }
        scope.write {
            preferences?.let { sharedPreferences ->
                sharedPreferences
                    .edit()
                    ?.putLong("sber_id_session_expires_at", expiresAt)
                    ?.apply()
            }
        }
    }
}
