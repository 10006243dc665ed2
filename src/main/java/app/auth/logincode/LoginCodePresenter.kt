/*
 * Drives the login-by-code screen on top of the shared enter-code base, which receives the saved
 * state, scenarios, login string and helpers. When a code is held, the current login and that code
 * go to the repository reached through loginUseCase. The result passes through the base's
 * handleCodeResult, and DisposableUtils.sendEvent pairs it with the base's disposableHolder. The
 * other overrides only record an analytics action or event for this screen.
 */
package app.auth.logincode

import app.di.ConfigWrapper
import app.holders2.CacheController
import app.input.DisposableUtils
import app.resources.ResourceProvider
import androidx.lifecycle.SavedStateHandle
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.features.auth.presentation.base.code.BaseAuthEnterCodeViewModelImpl
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario
import ru.melrivel.app2.shared.scenarios.SendCodeVerifiedScenario
import wrapper.TimeProvider

internal class LoginCodePresenter constructor(
        lifecycle: SavedStateHandle,
        sendCodeVerifiedScenario: SendCodeVerifiedScenario,
        enterCodeData: EnterCodeData,
        processAuthDataScenario: ProcessAuthDataScenario,
        resourceProvider: ResourceProvider,
        private val loginUseCase: ConfigWrapper,
        getPasswordHintUseCase: GetPasswordHintUseCase,
        cacheController: CacheController,
        timeProvider: TimeProvider,
        login: String,
        phoneNumberUtil: PhoneNumberUtil
) : BaseAuthEnterCodeViewModelImpl(
        lifecycle,
        "LOGIN_CODE_SCREEN",
        sendCodeVerifiedScenario,
        enterCodeData,
        login,
        processAuthDataScenario,
        resourceProvider,
        getPasswordHintUseCase,
        cacheController,
        timeProvider,
        phoneNumberUtil
), LoginCodePresenterContract {

    override val resendEnabled: Boolean = true

    /**
     * Same literal as the one passed to the base constructor, so events logged here carry the
     * screen name the base was given.
     */
    private val screenName: String = "LOGIN_CODE_SCREEN"

    override fun onLoginSucceeded() {
        trackers.logEvent(
                screenName,
                "LOGIN-FORM_SUCCESS_LOGIN",
                analyticsParams
        )
    }

    /**
     * The login is read from authData at call time rather than taken from the constructor's login
     * argument.
     */
    override fun holdCode(code: String) {
        val holder = disposableHolder
        val login = authData.login
        DisposableUtils.sendEvent(
                holder,
                handleCodeResult(loginUseCase.repository.loginByCode(login, code), code)
        )
    }

    override fun onSuccessfullyCodeSent() {
        trackAction("LOGIN-FORM_SUCCESS_CODE-SENT")
    }

    /**
     * analyticsParams is added after the errors entry, so if it also holds an "errors" key, its
     * value replaces this one (Kotlin's Map.plus keeps the right-hand value).
     */
    override fun onSubmitEmptyCode(errModel: ApiV4ErrorResponse) {
        trackers.logEvent(
                screenName,
                "LOGIN-FORM_SHOW_ERRORS",
                mapOf("errors" to errModel.toAnalyticsString()) + analyticsParams
        )
    }

    override fun onSendCodeAgain() {
        trackAction("LOGIN-FORM_CLICK_SEND-CODE-AGAIN")
    }


}
