/*
 * Acts on the mapped login result on the main thread. A missing status shows a generic error.
 * Otherwise, each known status opens its matching confirmation screen. For an already registered
 * new user, it instead marks the view model validated and reports the auth result.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.login.TryLoginStatus
import ru.melrivel.app2.shared.auth.domain.entity.LoginData
import trylogin.TryLoginResult

internal class TryAuthResultHandler(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl,
    private val data: LoginData
) : (TryLoginResult) -> Unit {
    override fun invoke(result: TryLoginResult) {
        val status = result.status
        if (status == null) {
            viewModel.messages.showMessage(R.string.errorUndefined)
            viewModel.loadingState.value = false
        } else {
            val login = data.login
            val resultData = result.data
            when (status) {
                TryLoginStatus.NEW_USER_NOT_REGISTERED -> {
                    // A missing code defaults to 0, and the items may stay null.
                    viewModel.router.openNewUserConfirmation(resultData?.code ?: 0, login, resultData?.items)
                }
                TryLoginStatus.NEW_USER_REGISTERED -> {
                    // ProcessAuthRequiredErrorAction checks isValidated to go straight to its
                    // callback.
                    viewModel.isValidated = true
                    viewModel.onAuthResult()
                }
                TryLoginStatus.PENDING_USER_FOUND -> {
                    viewModel.router.openPendingUserConfirmation(resultData?.code ?: 0, login, resultData?.items)
                }
                TryLoginStatus.PENDING_USER_NOT_FOUND -> {
                    viewModel.router.openPendingUserNotFound(data)
                }
                else -> Unit
            }
            // Every status except a registered new user clears loading here, unknown statuses
            // included.
            if (status != TryLoginStatus.NEW_USER_REGISTERED) {
                viewModel.loadingState.value = false
            }
        }
    }
}
