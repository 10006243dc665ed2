/*
 * Requests a login verification code. If that fails with an HttpCodeException that is not
 * BadRequest, it deletes the stored phone and retries once. Other errors pass through.
 */
package ru.melrivel.app2.shared.scenarios

import auth.LoginCodeUseCase
import ru.melrivel.app2.shared.repository.auth.AuthRepository
import io.reactivex.Single

class SendCodeVerifiedScenario(
    private val authRepository: AuthRepository,
    private val authApi: LoginCodeUseCase
) {

    operator fun invoke(login: String) = authApi.api.sendLoginVerifyCode(login, null)
        .onErrorResumeNext { throwable ->
            if (throwable !is HttpCodeException || throwable is BadRequest) return@onErrorResumeNext Single.error(throwable)
            authRepository.deletePhone()
            // A failure of this retry is not caught again.
            authApi.api.sendLoginVerifyCode(login, null)
        }

}
