package router

import ru.melrivel.app2.components.models.auth.AuthAction

/**
 * Sends the user to the auth screens: after the session has ended (logout interceptors), when a
 * signed-out user needs an account (favorites, responses, deep links).
 */
interface AuthRouter {

    /** Leaves the signed-in screens and opens auth; the caller has already cleared the auth data. */
    fun logout()

    /** Opens the auth flow; [source] goes to analytics, [action] is what runs after a sign-in. */
    fun openAuth(source: String? = null, action: AuthAction? = null)

    fun navigateToAuth()
}
