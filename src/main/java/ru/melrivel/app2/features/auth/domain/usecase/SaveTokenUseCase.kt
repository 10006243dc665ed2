/*
 * Saves a v3 token for a user ID through the auth data repository.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

class SaveTokenUseCase(private val authDataRepository: AuthDataRepository) {

	operator fun invoke(uid: String?, token: DataApiV3Token?) {
		// If either value is null, nothing is saved and no error is raised.
		if (uid != null && token != null)
			authDataRepository.saveToken(uid, token)
	}
}
