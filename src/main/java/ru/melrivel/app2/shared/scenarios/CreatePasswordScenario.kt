/*
 * Sets a new password by taking the access code from the current auth data and handing it, with
 * both entered codes, to CreatePasswordUseCase for checking and saving.
 */
package ru.melrivel.app2.shared.scenarios

import io.reactivex.Completable
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.password.CreatePasswordUseCase

class CreatePasswordScenario(
    private val authManager: AuthManager,
    private val createPasswordUseCase: CreatePasswordUseCase
) {

    operator fun invoke(
        firstCode: String,
        secondCode: String
    ): Completable {
        // Falls back to an empty string when the auth data is not DataAuthInfo or has no access
        // code.
        val code = (authManager.authData.value as? DataAuthInfo)?.accessCode ?: ""

        return createPasswordUseCase(firstCode, secondCode, code)
    }
}
