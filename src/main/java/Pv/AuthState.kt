package Pv

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.auth.AuthEvent

/**
 * Whether the user is signed in, and the sign-in a screen asks for: [authorize] runs its callback
 * at once for a signed-in user, otherwise it asks the screen to open the login flow
 * ([loginRequest]) and runs onAuthorized when a login or sign-up event arrives, or onAuthError
 * when the flow is left without one ([onAuthorizationCancelled]).
 */
class AuthState(
    private val authManager: AuthManager
) {
    val isAuthorized: Boolean
        get() = authManager.authData.value != null

    val loginRequest = SingleLiveEvent<Unit>()

    private var onAuthorized: (() -> Unit)? = null
    private var onAuthError: (() -> Unit)? = null
    private var authSubscription: Disposable? = null

    fun authorize(onAuthorized: () -> Unit, onAuthError: () -> Unit) {
        if (isAuthorized) {
            onAuthorized()
            return
        }
        this.onAuthorized = onAuthorized
        this.onAuthError = onAuthError
        authSubscription?.dispose()
        authSubscription = authManager.authEvent
            .filter { it == AuthEvent.AUTHORIZATION || it == AuthEvent.REGISTRATION }
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val callback = this.onAuthorized
                clearPending()
                callback?.invoke()
            }
        loginRequest.value = Unit
    }

    /** The login flow was closed without signing in. */
    fun onAuthorizationCancelled() {
        val callback = onAuthError
        authSubscription?.dispose()
        clearPending()
        callback?.invoke()
    }

    private fun clearPending() {
        onAuthorized = null
        onAuthError = null
        authSubscription = null
    }
}
