/*
 * Delegates setting a new password to the login repository.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Completable
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository

class PasswordChangeUseCase(
        private val loginRepository: LoginRepository
) {
    /**
     * captcha and isRegister are both nullable and are forwarded untouched, and completion or
     * error comes from the repository's Completable.
     */
    operator fun invoke(newPassword: String, captcha: String?, isRegister: Boolean?): Completable =
            loginRepository.changePassword(newPassword, captcha, isRegister)
}
