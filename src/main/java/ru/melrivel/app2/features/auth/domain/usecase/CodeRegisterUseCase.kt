/*
 * Delegates confirmation of a registration code to the login repository.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository

class CodeRegisterUseCase(
        private val loginRepository: LoginRepository
) {
    /**
     * Takes the same inputs as CodeLoginUseCase but calls the repository's codeRegister instead of
     * codeLogin.
     */
    operator fun invoke(login: String, accessCode: String): Single<CodeConfirmedEntity> =
            loginRepository.codeRegister(login, accessCode)
}
