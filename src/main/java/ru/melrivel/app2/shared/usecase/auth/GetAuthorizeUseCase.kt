package ru.melrivel.app2.shared.usecase.auth

import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

open class GetAuthorizeUseCase(private val authDataRepository: AuthDataRepository) {

	open operator fun invoke(): Boolean {
		// Authorized means auth data is currently present; a value not yet posted reads as
		// unauthorized.
		return authDataRepository.getAuthData().value != null
	}
}
