package authcheck

/**
 * Tells whether a user is signed in. The logout interceptors run their cleanup only when this is
 * true; GetAuthorizeUseCase answers it from the stored auth data.
 */
interface AuthChecker {
    fun isAuthorized(): Boolean
}
