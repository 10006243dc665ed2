/*
 * Turns a raw tryLogin response into a Single of TryLoginResult, with the work chosen by status. A
 * registered new user is logged in with the credentials from the response. Two statuses fetch
 * extra login data for the contact. All other statuses pass the status through unchanged.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import io.reactivex.Single
import ru.melrivel.app2.components.models.login.TryLoginStatus
import ru.melrivel.app2.shared.auth.domain.entity.LoginData
import tryauth.RegistrationErrorHandler
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse
import trylogin.TryLoginResult

internal class TryAuthStatusMapper(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl,
    private val data: LoginData
) : (TryLoginResponse) -> Single<TryLoginResult> {
    override fun invoke(tryLoginResponse: TryLoginResponse): Single<TryLoginResult> {
        val status = tryLoginResponse.status
        return when (status) {
            TryLoginStatus.NEW_USER_REGISTERED -> {
                // Errors from login go to RegistrationErrorHandler; on completion, the result
                // carries only the status.
                viewModel.authInteractor.login(
                    tryLoginResponse.login,
                    tryLoginResponse.password,
                    true
                ).onErrorResumeNext(RegistrationErrorHandler(viewModel))
                    .toSingle { TryLoginResult(tryLoginResponse.status) }
            }
            // Both statuses fetch login data for the same contact and attach it to the result.
            TryLoginStatus.NEW_USER_NOT_REGISTERED, TryLoginStatus.PENDING_USER_FOUND -> {
                viewModel.tryLoginInteractor.getLoginData(data.login)
                    .map(TryLoginResultMapper(tryLoginResponse))
            }
            else -> {
                // Unknown or null statuses pass through as they are.
                Single.just(TryLoginResult(status))
            }
        }
    }
}
