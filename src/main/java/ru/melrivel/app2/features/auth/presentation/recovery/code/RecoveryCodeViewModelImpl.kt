/*
 * Password-recovery variant of the enter-code screen. It forwards its dependencies to
 * BaseEnterCodeViewModelImpl and logs RESTORE-ACCESS-FORM events when the code is sent and
 * re-requested. It confirms the code through codeLoginUseCase exactly as the login screen does. It
 * differs from the login variant only in these two event codes and in sending no error analytics.
 */
package ru.melrivel.app2.features.auth.presentation.recovery.code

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

class RecoveryCodeViewModelImpl(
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
), RecoveryCodeViewModel {

    /**
     * Returns true, giving the base class the same answer as the login variant.
     */
    override fun isLogin(): Boolean = true

    override fun onViewCreated() {
        sendAnalyticsPhoneParams(
            event = "RESTORE-ACCESS-FORM_SUCCESS_CODE-SENT"
        )
    }

    /**
     * Logs the LOGIN-FORM success code rather than a RESTORE-ACCESS-FORM one, so a successful
     * recovery is recorded under the login success event.
     */
    override fun onCodeSuccessProcessed() {
        analyticWrapper.logEvent(
            screenId = analyticScreenName,
            eventCode = "LOGIN-FORM_SUCCESS_LOGIN"
        )
    }

    override fun sendAnalyticsError(apiV4Error: ApiV4ErrorResponse) {
        // do nothing
    }

    override fun sendAnalyticsSendCodeClickAgain() {
        sendAnalyticsPhoneParams(
            event = "RESTORE-ACCESS-FORM_CLICK_SEND-CODE-AGAIN"
        )
    }

    /**
     * Confirms through the login use case with enterCodeData.login and the typed code, keeping the
     * subscription in compositeDisposable.
     */
    override fun sendConfirmationRequest(code: String) {
        compositeDisposable += codeLoginUseCase(enterCodeData.login, code).processCodeConfirmResponse(
            code = code
        )
    }
}
