/*
 * Delegates code-based login to the login repository.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository

class CodeLoginUseCase(
        private val loginRepository: LoginRepository
) {
    /**
     * Sends the login together with the entered access code and returns the repository's Single as
     * is, errors included.
     */
    operator fun invoke(login: String, accessCode: String): Single<CodeConfirmedEntity> =
            loginRepository.codeLogin(login, accessCode)
}
