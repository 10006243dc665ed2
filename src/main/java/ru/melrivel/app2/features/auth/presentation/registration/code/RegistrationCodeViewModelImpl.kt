/*
 * Registration version of the shared code-entry view model. It reuses the base flow and adds only
 * the registration parts. isLogin returns false. Confirmation goes through the registration use
 * case with the stored login and the entered code. Analytics events are logged under
 * registration-form event names with the screen name given at construction.
 */
package ru.melrivel.app2.features.auth.presentation.registration.code

import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxkotlin.plusAssign
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.features.auth.domain.usecase.CodeRegisterUseCase
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.features.auth.presentation.base.code.BaseEnterCodeViewModelImpl
import ru.melrivel.app2.shared.authresult.domain.usecase.SetAuthResultUseCase
import ru.melrivel.app2.shared.usecase.time.GetCurrentTime

class RegistrationCodeViewModelImpl(
    stateHandle: SavedStateHandle,
    private val analyticScreenName: String,
    codeSendUseCase: SendCodeVerifiedScenario,
    enterCodeData: EnterCodeData,
    processAuthTokenScenario: ProcessAuthDataScenario,
    resourcesManager: ResourcesManager,
    private val registerUseCase: CodeRegisterUseCase,
    getPasswordHintUseCase: GetPasswordHintUseCase,
    setAuthResult: SetAuthResultUseCase,
    getCurrentTime: GetCurrentTime
) : BaseEnterCodeViewModelImpl(
    stateHandle,
    analyticScreenName,
    codeSendUseCase,
    enterCodeData,
    processAuthTokenScenario,
    resourcesManager,
    getPasswordHintUseCase,
    setAuthResult,
    getCurrentTime
),
        RegistrationCodeViewModel {

    /**
     * Tells the base flow that this screen is registration, not login.
     */
    override fun isLogin() = false

    /**
     * Logs the registration-success event once the base flow has processed the confirmed code.
     */
    override fun onCodeSuccessProcessed() {
        analyticWrapper.logEvent(analyticScreenName, "REGISTRATION-FORM_SUCCESS_REGISTRATION")
    }

    /**
     * Logs the code-sent event with phone parameters, using the base helper.
     */
    override fun onViewCreated() {
        sendAnalyticsPhoneParams("REGISTRATION-FORM_SUCCESS_CODE-SENT")
    }

    override fun sendAnalyticsError(apiV4Error: ApiV4ErrorResponse) {
        // Puts the API error into a single "errors" parameter, flattened by toAnalyticsString.
        val errorsParameter = mapOf("errors" to apiV4Error.toAnalyticsString())
        analyticWrapper.logEvent(analyticScreenName, "REGISTRATION-FORM_SHOW_ERRORS", errorsParameter)
    }

    override fun sendAnalyticsSendCodeClickAgain() {
        sendAnalyticsPhoneParams("REGISTRATION-FORM_CLICK_SEND-CODE-AGAIN")
    }

    /**
     * Sends the login kept in enterCodeData together with the typed code to the registration use
     * case. The base processCodeConfirmResponse handles the result and also receives the code.
     */
    override fun sendConfirmationRequest(code: String) {
        // Adding the subscription to compositeDisposable ties its lifetime to the view model's
        // other subscriptions.
        compositeDisposable += registerUseCase(enterCodeData.login, code)
                .processCodeConfirmResponse(code)
    }
}
