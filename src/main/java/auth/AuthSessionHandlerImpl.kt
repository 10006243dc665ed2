package auth

import authcheck.AuthChecker
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

/**
 * The session as the stored auth data holds it: authorized when a user is signed in, the token is
 * the stored v4 token (null when none is saved), and clearing drops the stored auth data.
 */
class AuthSessionHandlerImpl(
    private val authChecker: AuthChecker,
    private val authDataRepository: AuthDataRepository
) : AuthSessionHandler {

    override suspend fun checkAuthorized(): Boolean = authChecker.isAuthorized()

    override suspend fun refreshToken(): String? = authDataRepository.getAuthData().value?.apiV4Token

    override suspend fun clearSession() = authDataRepository.cleanData()
}
