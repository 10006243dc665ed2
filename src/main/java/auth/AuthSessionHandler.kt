/*
 * Suspending contract to check authorization, refresh a token, and clear the session.
 */
package auth

interface AuthSessionHandler {

    suspend fun checkAuthorized(): Boolean

    suspend fun refreshToken(): String?

    suspend fun clearSession()
}
