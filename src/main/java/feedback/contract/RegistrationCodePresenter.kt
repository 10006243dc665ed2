/*
 * Registration version of the shared enter-code screen model. It passes every collaborator and a
 * fixed screen name to BaseAuthEnterCodeViewModelImpl, and answers true to isRegistration. It
 * overrides the base hooks to log registration analytics events. Code submission gets a
 * verification Single from the injected ProviderWrapper, passes it and the raw code to the base
 * confirmCode, and hands the result to disposableHolder.sendEvent.
 */
package feedback.contract

import androidx.lifecycle.SavedStateHandle
import app.di.ProviderWrapper
import app.holders2.CacheController
import app.resources.ResourceProvider
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.features.auth.presentation.base.code.BaseAuthEnterCodeViewModelImpl
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario
import ru.melrivel.app2.shared.scenarios.SendCodeVerifiedScenario
import wrapper.TimeProvider

class RegistrationCodePresenter(
    savedStateHandle: SavedStateHandle,
    sendCodeVerifiedScenario: SendCodeVerifiedScenario,
    enterCodeData: EnterCodeData,
    processAuthDataScenario: ProcessAuthDataScenario,
    resourceProvider: ResourceProvider,
    val authUseCase: ProviderWrapper,
    getPasswordHintUseCase: GetPasswordHintUseCase,
    cacheController: CacheController,
    timeProvider: TimeProvider,
    login: String,
    phoneNumberUtil: PhoneNumberUtil
) : BaseAuthEnterCodeViewModelImpl(
    savedStateHandle = savedStateHandle,
    screenName = "REGISTRATION_CODE_SCREEN",
    sendCodeVerifiedScenario = sendCodeVerifiedScenario,
    enterCodeData = enterCodeData,
    processAuthDataScenario = processAuthDataScenario,
    resourceProvider = resourceProvider,
    getPasswordHintUseCase = getPasswordHintUseCase,
    cacheController = cacheController,
    timeProvider = timeProvider,
    phoneNumberUtil = phoneNumberUtil,
    login = login,
), RegistrationCodeViewModel {

    /**
     * Same string as the screenName given to the base constructor; the events logged directly
     * below use this copy, so both must change together to stay under one screen name.
     */
    val registrationScreenName: String = "REGISTRATION_CODE_SCREEN"

    override fun isRegistration(): Boolean = true

    override fun onLoginSucceeded() {
        analytics.logEvent(registrationScreenName, "REGISTRATION-FORM_SUCCESS_REGISTRATION", analyticsParams)
    }

    override fun onCodeSent() {
        trackEvent("REGISTRATION-FORM_SUCCESS_CODE-SENT")
    }

    override fun onResendClicked() {
        trackEvent("REGISTRATION-FORM_CLICK_SEND-CODE-AGAIN")
    }

    override fun showErrors(response: ApiV4ErrorResponse) {
        // On a duplicate key the right-hand map wins, so an "errors" entry in analyticsParams
        // would replace the error string built from the response.
        val params = mapOf("errors" to response.toAnalyticsString()) + analyticsParams
        analytics.logEvent(registrationScreenName, "REGISTRATION-FORM_SHOW_ERRORS", params)
    }

    override fun submitCode(code: String) {
        // Verifies against enterCodeData.login rather than the login constructor argument; the
        // typed code is passed unchanged both here and to confirmCode.
        val codeVerificationSingle = authUseCase.provide().verifyCode(enterCodeData.login, code)
        disposableHolder.sendEvent(confirmCode(codeVerificationSingle, code))
    }
}
