/*
 * Publishes an auth event on the repository's authEvent stream, which SubscribeAuthEventUseCase
 * returns to listeners.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.shared.repository.authdata.AuthEvent

class SetAuthEventUseCase(private val authDataRepository: AuthDataRepository) {

	operator fun invoke(authEvent: AuthEvent) {
		authDataRepository.authEvent.onNext(authEvent)
	}
}
