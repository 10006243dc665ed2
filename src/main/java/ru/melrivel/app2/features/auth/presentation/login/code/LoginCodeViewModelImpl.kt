/*
 * Login variant of the enter-code screen. It forwards its dependencies to
 * BaseEnterCodeViewModelImpl and fills the hooks that class declares with analytics events under
 * the LOGIN-FORM codes. It confirms the entered code through codeLoginUseCase.
 */
package ru.melrivel.app2.features.auth.presentation.login.code

import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxkotlin.plusAssign
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.features.auth.domain.usecase.CodeLoginUseCase
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.features.auth.presentation.base.code.BaseEnterCodeViewModelImpl
import ru.melrivel.app2.shared.authresult.domain.usecase.SetAuthResultUseCase
import ru.melrivel.app2.shared.usecase.time.GetCurrentTime

/**
 * analyticScreenName is both forwarded to the base and kept as a private field, so every event
 * below is logged under the same screen id. processAuthTokenScenario and setAuthResult reach the
 * base under different parameter names.
 */
class LoginCodeViewModelImpl(
    stateHandle: SavedStateHandle,
    private val analyticScreenName: String,
    codeSendUseCase: SendCodeVerifiedScenario,
    enterCodeData: EnterCodeData,
    processAuthTokenScenario: ProcessAuthDataScenario,
    resourcesManager: ResourcesManager,
    private val codeLoginUseCase: CodeLoginUseCase,
    getPasswordHintUseCase: GetPasswordHintUseCase,
    setAuthResult: SetAuthResultUseCase,
    getCurrentTime: GetCurrentTime
) : BaseEnterCodeViewModelImpl(
    savedStateHandle = stateHandle,
    analyticScreenName = analyticScreenName,
    codeSendUseCase = codeSendUseCase,
    enterCodeData = enterCodeData,
    processAuthDataScenario = processAuthTokenScenario,
    resourcesManager = resourcesManager,
    getPasswordHintUseCase = getPasswordHintUseCase,
    setAuthResultUseCase = setAuthResult,
    getCurrentTimeUseCase = getCurrentTime
), LoginCodeViewModel {

    /**
     * Always true, marking this screen as the login flow.
     */
    override fun isLogin(): Boolean = true

    override fun onCodeSuccessProcessed() {
        analyticWrapper.logEvent(
            screenId = analyticScreenName,
            eventCode = "LOGIN-FORM_SUCCESS_LOGIN"
        )
    }

    override fun onViewCreated() {
        sendAnalyticsPhoneParams(
            event = "LOGIN-FORM_SUCCESS_CODE-SENT"
        )
    }

    override fun sendAnalyticsError(apiV4Error: ApiV4ErrorResponse) {
        // Errors are flattened into one string under the "errors" key, so the event carries a
        // single parameter.
        val params = mapOf("errors" to apiV4Error.toAnalyticsString())
        analyticWrapper.logEvent(
            screenId = analyticScreenName,
            eventCode = "LOGIN-FORM_SHOW_ERRORS",
            params = params
        )
    }

    override fun sendAnalyticsSendCodeClickAgain() {
        sendAnalyticsPhoneParams(
            event = "LOGIN-FORM_CLICK_SEND-CODE-AGAIN"
        )
    }

    /**
     * Sends the stored login together with the typed code. The response handling is chained with
     * the same code, and the subscription is added to compositeDisposable so it can be disposed
     * along with the others held there.
     */
    override fun sendConfirmationRequest(code: String) {
        compositeDisposable += codeLoginUseCase(enterCodeData.login, code).processCodeConfirmResponse(
            code = code
        )
    }
}
