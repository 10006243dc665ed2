/*
 * Loads the current user by suspending on the Rx user source, then asks the repository to send a
 * confirmation to that user's email.
 */
package ru.melrivel.app2.shared.usecase.email

import ru.melrivel.app2.features.email.domain.repository.EmailConfirmRepository
import kotlinx.coroutines.rx2.await
import user.UserRepository

class SendEmailConfirmationUseCase(
    private val repository: EmailConfirmRepository,
    private val userDataProvider: UserRepository,
) {
    /**
     * A null email is passed on as an empty string.
     */
    suspend operator fun invoke() =
        userDataProvider
            .getUser()
            .await()
            .let { userInfo ->
                repository
                    .sendEmailConfirmation(userInfo.email.orEmpty())
            }
}
