/*
 * Wraps the synchronous repository UUID lookup in a Single, so it runs on each subscribe and a
 * thrown exception becomes onError.
 */
package ru.melrivel.app2.shared.usecase.firebase

import io.reactivex.Single
import ru.melrivel.app2.shared.repository.firebase.FirebaseRepository

class GetFirebaseIdUseCase(
    private val firebaseRepository: FirebaseRepository
) {
    operator fun invoke(): Single<String> =
        Single.fromCallable {
            firebaseRepository.getUUID()
        }
}
