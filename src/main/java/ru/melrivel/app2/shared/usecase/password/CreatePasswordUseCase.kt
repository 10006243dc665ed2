/*
 * Validates the two entered codes and, once they are non-empty and equal, asks the repository to
 * change the password using the access code.
 */
package ru.melrivel.app2.shared.usecase.password

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.shared.repository.password.CreatePasswordRepository

open class CreatePasswordUseCase(
    private val passwordRepository: CreatePasswordRepository
) {

    operator fun invoke(
        firstCode: String,
        secondCode: String,
        accessCode: String
    ): Completable =
        Single.fromCallable {
            // Checks run lazily on subscribe, emptiness first: ("", "1") fails with
            // EmptyStringException, ("12", "13") with EqualityException.
            when {
                firstCode.isEmpty() || secondCode.isEmpty() -> throw EmptyStringException()
                firstCode != secondCode -> throw EqualityException()
            }
        }.flatMapCompletable {
            // Reached only after validation passes, so firstCode equals secondCode here.
            passwordRepository.changePassword(accessCode, firstCode)
        }
}
