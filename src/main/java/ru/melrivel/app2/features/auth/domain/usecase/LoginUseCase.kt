/*
 * Forwards a prepared login request to the login repository and returns its response.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.entity.login.LoginRequestEntity
import ru.melrivel.app2.features.auth.domain.entity.login.LoginResponseEntity
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository

class LoginUseCase(
        private val loginRepository: LoginRepository
) {
    /**
     * No validation or mapping happens here, so the request entity must already hold what the
     * repository needs, and failures arrive through the Single.
     */
    operator fun invoke(loginRequestEntity: LoginRequestEntity): Single<LoginResponseEntity> =
            loginRepository.login(loginRequestEntity)
}
