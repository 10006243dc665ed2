/*
 * Adapts FlagSource to an auth session handler: checking asks for authorization, loading refreshes
 * the token and updating clears the session.
 */
package flags

import auth.AuthSessionHandler

class FlagSourceImpl(val delegate: AuthSessionHandler) : FlagSource {
    override suspend fun checkFlag(): Boolean =
        delegate.checkAuthorized()

    override suspend fun loadFlag(): String? =
        delegate.refreshToken()

    override suspend fun updateFlag() =
        delegate.clearSession()
}
