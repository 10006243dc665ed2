/*
 * Returns the repository's authEvent as an Observable, the stream that SetAuthEventUseCase pushes
 * events into with onNext.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.shared.repository.authdata.AuthEvent

class SubscribeAuthEventUseCase(private val authDataRepository: AuthDataRepository) {

	operator fun invoke(): Observable<AuthEvent> = authDataRepository.authEvent
}
