/*
 * Reads a stored user id from encrypted preferences under their read lock. If the id is not empty,
 * it is published to the session config's userId.
 */
package app.user

import environment.AppEnvironment
import kotlin.concurrent.read
import kotlinx.coroutines.launch
import app.zaltafen.state.SessionConfig
import app.storage2.SecurePreferences

class LoadUserIdAction(
    private val holder: AppEnvironment,
) {

    fun invoke() {
        val encryptedPreferences = holder.searchIndex as SecurePreferences
        val userId = encryptedPreferences.lock.read {
            encryptedPreferences.preferences?.getString("sber_id_user_id", "")
        } ?: ""
        if (userId.isNotEmpty()){
            val sessionConfig = holder.sessionConfig as SessionConfig
            // The assignment runs in a coroutine, so userId may still be unset when invoke
            // returns.
            sessionConfig.scopeHolder.scope.value.launch(  ){
                sessionConfig.userId.value = userId
            }
        }
    }
}
