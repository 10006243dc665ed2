/*
 * Hands back the repository's Firebase push token Single directly, adding no scheduler or error
 * handling.
 */
package ru.melrivel.app2.shared.usecase.firebase

import io.reactivex.Single
import ru.melrivel.app2.shared.repository.firebase.FirebaseRepository

class GetFirebasePushTokenUseCase(
    private val firebaseRepository: FirebaseRepository
) {
    operator fun invoke(): Single<String> =
        firebaseRepository.getFirebaseToken()
}
