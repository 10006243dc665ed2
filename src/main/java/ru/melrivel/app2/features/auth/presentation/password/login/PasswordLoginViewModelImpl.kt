/*
 * Runs the password step of login for the login held in loginData. A submitted password is sent
 * with any stored captcha token, and the returned tokens go to the auth scenario. After that the
 * session cache is reset and the screen pops back. A rate-limit or captcha error switches the
 * screen into captcha mode, and onCaptchaClick then fetches a token that the next submit sends.
 * Forgot password asks the restore scenario to send a code and emits the data for code entry. The
 * view reads results from LiveData fields, several exposed under two getter names, plus the
 * loading and error streams from BaseAuthViewModelImpl.
 */
package ru.melrivel.app2.features.auth.presentation.password.login

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.features.auth.domain.entity.login.LoginRequestEntity
import apierrors.parseApiError
import app.holders2.CacheController
import app.captcha.CaptchaTokenProvider
import app.apierror.ApiV4ErrorCodes.containsTokenOrCaptchaError
import app.apierror.ApiV4ErrorCodes.hasErrorCode
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.features.auth.presentation.password.login.PasswordLoginViewModel
import app.resources.ResourceProvider
import ru.melrivel.app2.features.auth.navigation.AuthorizationCoordinator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.domain.entity.LoginContactType
import ru.melrivel.app2.shared.auth.domain.entity.LoginData
import ru.melrivel.app2.shared.auth.presentation.BaseAuthViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import app.di.StorageWrapper

class PasswordLoginViewModelImpl(
    private val loginData: LoginData,
    analyticsSourceName: String?,
    private val resources: ResourceProvider,
    private val authRepository: StorageWrapper,
    private val loginScenario: ProcessAuthDataScenario,
    private val restorePasswordScenario: SendCodeVerifiedScenario,
    private val captchaProvider: CaptchaTokenProvider,
    private val router: AuthorizationCoordinator,
    private val sessionStore: CacheController
) : BaseAuthViewModelImpl(analyticsSourceName), PasswordLoginViewModel {

    private val loginError = MutableLiveData<String>()
    private val enterCodeEvent = SingleLiveEvent<EnterCodeData>()
    private val unusedEvent = SingleLiveEvent<Unit>()
    /**
     * Set true once a captcha token is fetched and false when the server demands a captcha; read
     * through both getCaptchaAccept and isUpdateEnable.
     */
    private val captchaRequired = MutableLiveData<Boolean>()
    private val tooManyAttempts = MutableLiveData<Boolean>(false)

    /**
     * Null until onCaptchaClick succeeds; after that the same token goes with every later login
     * request, as nothing here clears it.
     */
    private var captchaToken: String? = null

    /**
     * getShowForgotPassword and getNavigationEvent return the same event, as do the paired captcha
     * getters below.
     */
    override fun getShowForgotPassword() = enterCodeEvent
    override fun getPasswordFieldError() = loginError
    override fun getCaptchaAccept() = captchaRequired
    override fun getShowCaptcha() = tooManyAttempts
    override fun getSuccessLogin() = unusedEvent
    override fun getNavigationEvent() = enterCodeEvent
    override fun isProgressVisible() = isLoading()
    override fun isCaptchaVisible() = tooManyAttempts
    override fun isUpdateEnable() = captchaRequired

    override fun onChangeClicked(password: String?, source: String?) = onContinueClick(password)
    override fun onForgotPasswordClicked() = onClickForgotPassword()
    /**
     * Any text change is logged as an input-field click; text and count are not used.
     */
    override fun onTextChanged(text: String, count: Int) = onInputFieldClick()
    /**
     * Only an empty string hides the icon; a string of spaces still shows it.
     */
    override fun showClearIcon(text: String) = text.isNotEmpty()

    fun trackPageShown() = analyticWrapper.logEvent(
        "LOGIN_PASSWORD_SCREEN",
        "LOGIN-FORM_SHOW_PAGE",
        paramsWithContactType(loginData.loginContactType) + params
    )

    override fun onInputFieldClick() = analyticWrapper.logEvent(
        "LOGIN_PASSWORD_SCREEN",
        "LOGIN-FORM_CLICK_FORM",
        paramsWithContactType(loginData.loginContactType) + params
    )

    /**
     * The submit event is logged before validation, so empty submissions are counted too.
     */
    override fun onContinueClick(message: String?) {
        analyticWrapper.logEvent(
            "LOGIN_PASSWORD_SCREEN",
            "LOGIN-FORM_CLICK_SUBMIT",
            paramsWithContactType(loginData.loginContactType) + params
        )
        // Null, empty and whitespace-only passwords stop here with a field error and no network
        // call.
        if (message.isNullOrBlank()) {
            loginError.postValue(resources.getString(R.string.auth_login_pass_empty_error))
            return
        }

        isLoading().value = true
        // The scenario stores the returned tokens with newRegistration false. Success is tracked
        // as soon as it completes, and sessionStore.reset(true) runs only after that, so the
        // tracked success comes before the reset.
        disposables += authRepository.delegate.login(LoginRequestEntity(loginData.login, message, captchaToken))
            .flatMapCompletable {
                loginScenario(
                    it.token,
                    it.tokenV3,
                    false
                )
            }
            .doOnComplete { trackSuccess(loginData.loginContactType) }
            .subscribeOn(Schedulers.io())
            .andThen(
                Completable.fromAction { sessionStore.reset(true) }
            )
            .observeOn(AppSchedulers.ui())
            .subscribeBy(
                onError = {
                    isLoading().postValue(false)

                    val apiError = it.parseApiError()
                    if (apiError != null) {
                        trackErrors(apiError)
                        loginError.postValue(apiError.globalError)
                        // A null errors list counts as neither condition, so only the global error
                        // text is shown.
                        val tooManyRequests =
                            apiError.errors?.let { errors -> errors.hasErrorCode("TOO_MANY_REQUESTS") } ?: false
                        val tooMuchAttempts =
                            apiError.errors?.let { errors -> errors.containsTokenOrCaptchaError() } ?: false

                        // Either condition shows the captcha and sets captchaRequired false, so a
                        // new onCaptchaClick success is needed to set it true again.
                        if (tooManyRequests || tooMuchAttempts) {
                            tooManyAttempts.value = true
                            captchaRequired.value = false
                        }
                    } else {
                        // Errors that do not parse as an API error fall back to the generic error
                        // string.
                        loginError.postValue(resources.getString(R.string.error))
                    }
                },
                onComplete = {
                    router.popBackStack()
                    isLoading().value = false
                }
            )
    }

    /**
     * retry(1) resubscribes once after a failure, so the onError branch is reached when the second
     * attempt also fails.
     */
    override fun onCaptchaClick() {
        // Retry sits after subscribeOn and observeOn, so the retry subscribes again to the whole
        // chain and fetches the token anew on the io scheduler.
        disposables += captchaProvider
            .getCaptchaToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AppSchedulers.ui())
            .retry(1)
            .subscribeBy(
                onError = { errorMessage.value = R.string.error },
                onSuccess = {
                    captchaRequired.value = true
                    captchaToken = it
                }
            )
    }

    override fun onClickForgotPassword() {
        analyticWrapper.logEvent(
            "LOGIN_PASSWORD_SCREEN",
            "LOGIN-FORM_CLICK_RESTORE-PASSWORD",
            paramsWithContactType(loginData.loginContactType) + params
        )
        isLoading().value = true
        // On success the pause and sent logins from the result go into EnterCodeData, and loading
        // is cleared only after that event is posted.
        disposables += restorePasswordScenario
            .invoke(loginData.login)
            .subscribeOn(Schedulers.io())
            .observeOn(AppSchedulers.ui())
            .subscribeBy(
                onError = {
                    isLoading().postValue(false)

                    val apiError = it.parseApiError()
                    if (apiError != null) {
                        // Here API errors go to the shared apiV4Error stream, whereas submit
                        // errors are shown as field text.
                        apiV4Error.postValue(apiError)
                        trackErrors(apiError)
                    } else {
                        errorMessage.postValue(R.string.error)
                    }
                },
                onSuccess = {
                    enterCodeEvent.postValue(
                        EnterCodeData(
                            pauseUntilNextAttempt = it.pauseUntilNextAttempt,
                            login = loginData.login,
                            sentLogins = it.sentLogins
                        )
                    )
                    isLoading().postValue(false)
                }
            )
    }

    /**
     * Maps are joined left to right and later keys win, so a key in both params and the
     * contact-type map logs the contact-type value. This is the reverse of the other form events,
     * where params wins.
     */
    private fun trackErrors(error: ApiV4ErrorResponse) = analyticWrapper.logEvent(
        "LOGIN_PASSWORD_SCREEN",
        "LOGIN-FORM_SHOW_ERRORS",
        mapOf("errors" to error.toAnalyticsString()) +
                params +
                paramsWithContactType(loginData.loginContactType)
    )

    /**
     * A completed password login, with the same params as the other form events.
     */
    private fun trackSuccess(contactType: LoginContactType?) = analyticWrapper.logEvent(
        "LOGIN_PASSWORD_SCREEN",
        "LOGIN-FORM_SUCCESS_LOGIN",
        paramsWithContactType(contactType) + params
    )
}
