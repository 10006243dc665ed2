/*
 * View model for the screen where the user enters a password-recovery code, built on
 * BaseAuthEnterCodeViewModelImpl. It fills the base class's hooks: resend, code-sent and login
 * events go to analytics, and a typed code is checked through configWrapper's requestCodeCheck and
 * handed to the base confirmCode flow. Resending is always allowed. API errors reaching
 * handleApiError get no extra handling here.
 */
package app.auth.recovery

import androidx.lifecycle.SavedStateHandle
import app.di.ConfigWrapper
import app.resources.ResourceProvider
import app.holders2.CacheController
import extensions.plusAssign
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.features.auth.presentation.base.code.BaseAuthEnterCodeViewModelImpl
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario
import ru.melrivel.app2.shared.scenarios.SendCodeVerifiedScenario
import wrapper.TimeProvider

class RecoveryPasswordCodeScreen(
    savedStateHandle: SavedStateHandle,
    sendCodeVerifiedScenario: SendCodeVerifiedScenario,
    enterCodeData: EnterCodeData,
    getCaptureCallUseCase: ProcessAuthDataScenario,
    resourceProvider: ResourceProvider,
    private val configWrapper: ConfigWrapper,
    getPasswordHintUseCase: GetPasswordHintUseCase,
    cacheController: CacheController,
    timeProvider: TimeProvider,
    maskedPhone: String,
    phoneNumberUtil: PhoneNumberUtil,
) : BaseAuthEnterCodeViewModelImpl(
    savedStateHandle = savedStateHandle,
    screenName = "RECOVERY_PASSWORD_CODE_SCREEN",
    sendCodeVerifiedScenario = sendCodeVerifiedScenario,
    enterCodeData = enterCodeData,
    getCaptureCallUseCase = getCaptureCallUseCase,
    resourceProvider = resourceProvider,
    getPasswordHintUseCase = getPasswordHintUseCase,
    cacheController = cacheController,
    timeProvider = timeProvider,
    phoneNumberUtil = phoneNumberUtil,
    maskedPhone = maskedPhone
), RecoveryPasswordCodeContract {

    /**
     * Same string as the screenName given to the base class. onLoginSucceeded logs under this
     * value directly.
     */
    val analyticsScreenName = "RECOVERY_PASSWORD_CODE_SCREEN"

    override fun onCodeResent() {
        logCodeEvent("RESTORE-ACCESS-FORM_CLICK_SEND-CODE-AGAIN")
    }

    override fun onLoginSucceeded() {
        // Logs the login-success event under the recovery screen name, with the base class's
        // analyticsParams.
        analytics.logEvent(analyticsScreenName, "LOGIN-FORM_SUCCESS_LOGIN", analyticsParams)
    }

    override fun onCodeSentSuccess() {
        logCodeEvent("RESTORE-ACCESS-FORM_SUCCESS_CODE-SENT")
    }

    override fun verifyCode(code: String) {
        // Builds the check request from the login stored in enterCodeData and the code the user
        // typed.
        val checkSingle = configWrapper.data.requestCodeCheck(
            login = enterCodeData.login,
            code = code
        )
        // The subscription from confirmCode is added to disposables, so its lifetime is tied to
        // that container.
        disposables.plusAssign(confirmCode(checkSingle, code))
    }

    override val isResendAvailable: Boolean
        get() = true

    /**
     * Empty on purpose: API errors that reach this hook cause no reaction on this screen.
     */
    override fun handleApiError(error: ApiV4ErrorResponse) {}
}
