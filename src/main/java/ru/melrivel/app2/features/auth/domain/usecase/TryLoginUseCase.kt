/*
 * Forwards the login string to LoginRepository.tryLogin and returns its Single unchanged, adding
 * no logic or threading of its own.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository

class TryLoginUseCase (
    private val loginRepository: LoginRepository
) {

    operator fun invoke(login: String): Single<TryLoginResponse> {
        return loginRepository.tryLogin(login)
    }
}
