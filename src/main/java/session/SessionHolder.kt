package session

import app.deleteuser.AutoresponseResponse
import authcheck.AuthChecker
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import user.UserRepository

/**
 * The user's session: whether someone is signed in, the account request that re-syncs the
 * signed-in user, and the loading state the splash screen waits for.
 */
class SessionHolder(
    private val authChecker: AuthChecker,
    userRepository: UserRepository
) {

    /**
     * Re-reads the signed-in user from the server (autoresponse scenarios sync the session with it).
     */
    val account = Account(userRepository)

    fun isAuthorized(): Boolean = authChecker.isAuthorized()

    /**
     * Emits a not-loaded state, then a loaded one. For a signed-in user the session is loaded once
     * the account request has finished; a failed request still ends the loading.
     */
    fun observeSession(): Flow<State> = flow {
        emit(State(isLoaded = false, isAuthorized = isAuthorized()))
        if (isAuthorized()) {
            runCatching { account.createRequest().await() }
        }
        emit(State(isLoaded = true, isAuthorized = isAuthorized()))
    }

    class Account(private val userRepository: UserRepository) {
        fun createRequest(): Single<AutoresponseResponse> = userRepository.refreshUser()
    }

    /**
     * State of the session while the app starts.
     */
    data class State(val isLoaded: Boolean, val isAuthorized: Boolean)
}
