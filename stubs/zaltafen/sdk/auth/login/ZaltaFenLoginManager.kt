// Stand-in for the Sber ID sign-in SDK (renamed package zaltafen.sdk, served by no registry): sign-in cannot be started, so it never completes.
package zaltafen.sdk.auth.login

import android.content.Context

class ZaltaFenLoginManager {

    /** Would open Sber ID for these parameters; here nothing can be opened, so it returns false. */
    fun loginWithSberbankID(context: Context, params: Params): Boolean = false

    /** The parameters of one sign-in request. */
    class Params internal constructor(
        val clientId: String?,
        val scope: String?,
        val state: String?,
        val nonce: String?,
        val redirectUri: String?,
        val uriScheme: String?
    )

    class Builder internal constructor() {
        private var clientId: String? = null
        private var scope: String? = null
        private var state: String? = null
        private var nonce: String? = null
        private var redirectUri: String? = null
        private var uriScheme: String? = null

        fun clientID(clientId: String): Builder = apply { this.clientId = clientId }
        fun scope(scope: String): Builder = apply { this.scope = scope }
        fun state(state: String): Builder = apply { this.state = state }
        fun nonce(nonce: String): Builder = apply { this.nonce = nonce }
        fun redirectUri(redirectUri: String): Builder = apply { this.redirectUri = redirectUri }
        fun uriScheme(uriScheme: String?): Builder = apply { this.uriScheme = uriScheme }
        fun build(): Params = Params(clientId, scope, state, nonce, redirectUri, uriScheme)
    }

    companion object {
        @JvmStatic
        fun zaltaFenBuilder(): Builder = Builder()
    }
}
