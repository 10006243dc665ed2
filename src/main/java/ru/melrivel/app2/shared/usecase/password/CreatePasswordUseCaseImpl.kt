/*
 * Checks a new password typed twice and, only if it passes, sends it to the repository with the
 * current access code.
 */
package ru.melrivel.app2.shared.usecase.password

import io.reactivex.Completable
import io.reactivex.Single

import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.repository.password.CreatePasswordRepository

class CreatePasswordUseCaseImpl(
    private val authManager: AuthManager,
    private val passwordRepository: CreatePasswordRepository
) : CreatePasswordUseCase(passwordRepository) {

    /**
     * The checks run only on subscription, and an exception thrown there reaches the subscriber as
     * the Completable's error.
     */
    fun changePassword(firstCode: String, secondCode: String): Completable =

        Single.fromCallable {
            // Emptiness is checked before equality, so an empty entry paired with a non-empty one
            // fails with EmptyStringException.
            if (firstCode.isEmpty() || secondCode.isEmpty()) {
                throw EmptyStringException()
            }

            if (firstCode != secondCode) {
                throw EqualityException()
            }
        }.flatMapCompletable {
            // If no auth data is present, the access code falls back to an empty string instead of
            // failing.
            passwordRepository.changePassword(
                authManager.authData.value?.accessCode ?: "",
                firstCode
            )
        }
}
