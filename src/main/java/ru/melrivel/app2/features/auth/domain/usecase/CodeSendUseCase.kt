/*
 * Asks the login repository to send an access code for a login.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.entity.login.CodeSentEntity
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository

class CodeSendUseCase(
        private val loginRepository: LoginRepository
) {
    /**
     * captcha is nullable and is forwarded unchanged, and no check happens here.
     */
    operator fun invoke(login: String, captcha: String?): Single<CodeSentEntity> =
            loginRepository.codeSend(login, captcha)
}
