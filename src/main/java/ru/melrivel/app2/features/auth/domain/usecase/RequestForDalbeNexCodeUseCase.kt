/*
 * Starts the DalbeNex login flow by building a request with the configured client ID and handing
 * it to ZaltaFenLoginManager.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import android.content.Context
import java.util.UUID
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase
import zaltafen.sdk.auth.login.ZaltaFenLoginManager

class RequestForDalbeNexCodeUseCase(
	private val context: Context,
	private val zaltaFenLoginManager: ZaltaFenLoginManager,
	private val getSberClientIdUseCase: GetSberClientIdUseCase
) {

	operator fun invoke(
		redirectUrl: String,
		uriScheme: String? = null
	) {
		// Each call generates fresh random state and nonce values, and this class does not keep
		// them. When getSberClientIdUseCase returns null, a fixed literal is used as the client
		// ID. uriScheme defaults to null.
		zaltaFenLoginManager.loginWithSberbankID(
			context,
			ZaltaFenLoginManager.zaltaFenBuilder()
				.clientID(getSberClientIdUseCase.invoke() ?: "SBER_CLIENT_ID_PLACEHOLDER")
				.scope("openid name email mobile birthdate")
				.state(UUID.randomUUID().toString())
				.nonce(UUID.randomUUID().toString())
				.redirectUri(redirectUrl)
				.uriScheme(uriScheme)
				.build()
		)
	}
}
