/*
 * Implements AuthChecker: the user counts as authorized only while the repository's auth-data
 * LiveData currently holds a non-null value.
 */
package ru.melrivel.app2.shared.usecase.auth

import authcheck.AuthChecker
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

open class GetAuthorizeUseCase(private val authDataRepository: AuthDataRepository) : AuthChecker {

	override fun isAuthorized(): Boolean = invoke()

	open operator fun invoke(): Boolean {
		return authDataRepository.getAuthData().value != null
	}
}
