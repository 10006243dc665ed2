/*
 * Runs the code-entry screen that confirms a phone number or email for the login held in
 * enterCodeData. verifyCode picks one of four confirm sources from loginType and emailLogin, runs
 * it on the IO scheduler and handles the result on the main thread. On success it logs analytics,
 * publishes the response through confirmationEvent and closes the screen. On failure it parses the
 * API error, shows a message through showCodeError and logs it through handleApiError. isLoading
 * is raised before subscribing and cleared in both callbacks.
 */
package ru.melrivel.app2.shared.auth.presentation.contactsconfirm

import androidx.lifecycle.SavedStateHandle
import app.apierror.ApiV4ErrorCodes
import app.network3.ApiErrorParser
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.resources.ResourceProvider
import ru.melrivel.app2.captcha.CaptchaVerifyException
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.auth.R
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.presentation.BaseEnterCodeViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.confirmation.PhoneConfirmationScenario
import scenarios.EmailCodeSendScenario
import scenarios.EmailConfirmScenario
import scenarios.PhoneConfirmScenario
import wrapper.TimeProvider
import email.EmailConfirmationInteractor
import usecases.EmailConfirmUseCase
import usecases.PhoneConfirmUseCase
import viewmodels.ContactsConfirmFragmentViewModel

class ContactsConfirmFragmentViewModelImpl(
    savedStateHandle: SavedStateHandle,
    enterCodeData: EnterCodeData,
    source: String?,
    private val loginType: TypeLogin,
    private val emailLogin: Boolean,
    private val resourceProvider: ResourceProvider,
    timeProvider: TimeProvider,
    private val emailConfirmUseCase: EmailConfirmUseCase,
    private val emailCodeSendUseCase: EmailConfirmationInteractor,
    private val phoneConfirmUseCase: PhoneConfirmUseCase,
    private val emailConfirmScenario: EmailConfirmScenario,
    private val emailCodeSendScenario: EmailCodeSendScenario,
    private val phoneConfirmScenario: PhoneConfirmScenario,
    private val phoneCodeSendScenario: PhoneConfirmationScenario,
    phoneNumberUtil: PhoneNumberUtil,
) : BaseEnterCodeViewModelImpl(
    savedStateHandle,
    SCREEN_NAME,
    enterCodeData,
    source,
    resourceProvider,
    timeProvider,
    phoneNumberUtil,
),
    ContactsConfirmFragmentViewModel {

    /**
     * Set only in verifyCode's success callback, carrying the confirm response to observers.
     */
    override val confirmationEvent = SingleLiveEvent<ConfirmationResponseData>()

    override fun verifyCode(code: String) {
        // PHONE with emailLogin true uses phoneConfirmScenario and with false uses
        // phoneConfirmUseCase; any other loginType goes to the email pair the same way, so EMAIL
        // with emailLogin false reaches emailConfirmUseCase.
        val verifyObservable = when {
            loginType == TypeLogin.PHONE -> when (emailLogin) {
                true -> phoneConfirmScenario.confirm(enterCodeData.login, code)
                else -> phoneConfirmUseCase.confirm(enterCodeData.login, code)
            }
            else -> when (emailLogin) {
                true -> emailConfirmScenario.confirm(enterCodeData.login, code)
                else -> emailConfirmUseCase.confirm(enterCodeData.login, code)
            }
        }
        // Raised before subscribing and cleared in both callbacks, so a failed or successful
        // request always ends the loading state.
        isLoading.value = true
        // On error, the too-many-attempts flag is true only when ApiErrorParser returns a response
        // listing ERROR_TOO_MANY_ATTEMPTS. A CaptchaVerifyException always shows the captcha
        // string. Otherwise the server's globalError is shown, or the generic request error when
        // it is absent. handleApiError runs only when parsing produced a response.
        val disposable = verifyObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading.value = false
                    val lifecycle = ApiErrorParser.parse(it)
                    val isTooManyAttempt =
                        lifecycle?.let { ApiV4ErrorCodes.hasErrorCodeIn(lifecycle, ERROR_TOO_MANY_ATTEMPTS) }
                            ?: false
                    var errorMessageFromServer = when (it) {
                        is CaptchaVerifyException -> resourceProvider.getString(R.string.captcha_exception)
                        else -> {
                            // в зависимости от наличия ошибки, вытащим ее из нее
                            lifecycle?.globalError
                                ?: resourceProvider.getString(R.string.error_during_request)
                        }
                    }

                    showCodeError(errorMessageFromServer, isTooManyAttempt)
                    lifecycle?.let { handleApiError(lifecycle) }
                },
                onSuccess = { response ->
                    analyticsTracker.logEvent(
                        screenId = SCREEN_NAME,
                        eventCode = when (loginType) {
                            // The when has no else, so it must cover every TypeLogin value. The
                            // response is published before onCloseClicked, so observers get it
                            // before the screen closes.
                            TypeLogin.EMAIL -> ACTION_SUCCESS_CONFIRM
                            TypeLogin.PHONE -> ACTION_PHONE_SUCCESS_CONFIRM
                        },
                    )
                    confirmationEvent.value = response
                    isLoading.value = false
                    onCloseClicked()
                }
            )

        // Adds the subscription to the base class's disposables.
        disposables.add(disposable)
    }

    /**
     * The login argument is not used; enterCodeData.login is sent instead. PHONE is checked before
     * emailLogin, so a phone login never reaches the email senders. A reply with a null
     * pauseUntilNextAttempt maps to 0, and a reply of 30 maps to 30.
     */
    override fun sendCode(login: String) =
        when {
            loginType == TypeLogin.PHONE -> {
                phoneCodeSendScenario.sendCode(enterCodeData.login, emailLogin)
            }
            emailLogin -> {
                emailCodeSendScenario.sendCode(enterCodeData.login)
            }
            else -> {
                emailCodeSendUseCase.sendConfirmation(enterCodeData.login)
            }
        }.map { it.pauseUntilNextAttempt ?: 0 }

    /**
     * Sends globalError under the error key, or an empty string when the server gave none.
     */
    override fun handleApiError(response: ApiV4ErrorResponse) {
        val action = when (loginType) {
            TypeLogin.EMAIL -> ACTION_SHOW_ERROR
            TypeLogin.PHONE -> ACTION_PHONE_SHOW_ERROR
        }
        analyticsTracker.logEvent(
            screenId = SCREEN_NAME,
            eventCode = action,
            params = mapOf(ANALYTICS_ERROR to (response.globalError ?: "")),
        )
    }

    /**
     * Nothing extra happens after a resend in this screen.
     */
    override fun onCodeResent() {}

    private companion object {
        const val SCREEN_NAME = "ContactsConfirm"
        const val ACTION_SHOW_ERROR = "PROFILE-SETTINGS-CONFIRM-EMAIL_SHOW_ERROR"
        const val ACTION_PHONE_SHOW_ERROR = "PROFILE-SETTINGS-CONFIRM-PHONE_SHOW_ERROR"
        const val ACTION_SUCCESS_CONFIRM = "PROFILE-SETTINGS-CONFIRM-EMAIL_SUCCESS_CONFIRM"
        const val ACTION_PHONE_SUCCESS_CONFIRM = "PROFILE-SETTINGS-CONFIRM-PHONE_SUCCESS_CONFIRM"
        const val ANALYTICS_ERROR = "error"
        /**
         * Matched against the parsed error's codes through ApiV4ErrorCodes.hasErrorCodeIn.
         */
        const val ERROR_TOO_MANY_ATTEMPTS = "TOO_MANY_ATTEMPTS_ERROR"
    }
}
