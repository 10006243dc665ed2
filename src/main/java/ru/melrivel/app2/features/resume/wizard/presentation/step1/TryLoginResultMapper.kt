/*
 * Combines the fetched login data with the status of the earlier tryLogin response into a single
 * TryLoginResult.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import trylogin.TryLoginData
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse
import trylogin.TryLoginResult

internal class TryLoginResultMapper(
    private val tryLoginResponse: TryLoginResponse
) : (TryLoginData) -> TryLoginResult {
    override fun invoke(loginData: TryLoginData): TryLoginResult {
        return TryLoginResult(tryLoginResponse.status, loginData)
    }
}
