/*
 * Drives the login screen by checking the typed contact against the chosen contact type, asking
 * the login use case what comes next, and turning the answer into a navigation event or an error
 * message. Social sign-in takes two routes: an SBERBID code given to the constructor is exchanged
 * for tokens at once in init, and results from the social login stream subscribed in init go
 * through processSocialAuthResult. Both routes hand tokens to authScenario, reset authSettings
 * with true and then call router.finishAuthorization. isLoading is raised when work starts and
 * lowered in the completion and error handlers. Every subscription is added to the base class's
 * disposables.
 */
package ru.melrivel.app2.features.auth.presentation.login

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginStatus
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse
import ru.melrivel.app2.features.auth.domain.entity.login.AuthStatusCodeSend
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode
import ru.melrivel.app2.features.auth.domain.entity.login.DataLoginNavigate
import ru.melrivel.app2.features.auth.domain.entity.login.NavigateScreenType
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.shared.auth.domain.entity.LoginContactType
import ru.melrivel.app2.shared.auth.domain.entity.LoginData
import ru.melrivel.app2.features.auth.domain.usecase.AuthSocialUseCase
import ru.melrivel.app2.shared.auth.presentation.BaseAuthViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult
import ru.melrivel.app2.shared.socialauth.core.Cancel
import ru.melrivel.app2.shared.socialauth.core.Error
import ru.melrivel.app2.shared.socialauth.core.Success
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidAuthSberFirst
import ru.melrivel.plugin.abtest.AndroidNewRegistration
import ru.melrivel.app2.features.auth.ui.login.SearchType
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import unnamed.toProviderName
import ru.melrivel.app2.R
import app.resources.ResourceProvider
import app.holders2.CacheController
import app.network3.ApiErrorParser
import features.FeatureFlags
import ru.melrivel.app2.features.auth.domain.usecase.TryLoginUseCase
import ru.melrivel.app2.shared.usecase.auth.AuthUseCase
import ru.melrivel.app2.features.auth.domain.mapper.social.ZaltaFenResultMapper
import ru.melrivel.app2.features.auth.domain.usecase.SubscribeSocialLoginUseCase
import ru.melrivel.app2.features.auth.domain.usecase.RequestForDalbeNexCodeUseCase
import ru.melrivel.app2.features.auth.navigation.AuthorizationCoordinator
import ru.melrivel.app2.features.auth.domain.scenario.SocialLoginScenario
import ru.melrivel.app2.features.auth.utils.ZaltaFenAuthHelper
import ru.melrivel.plugin.abtest.AbTestSetting as SberSettings

internal class LoginFragmentViewModelImpl(
    code: DataDalbeNexCode?,
    login: String?,
    private val screenName: String?,
    private val resources: ResourceProvider,
    private val loginUseCase: TryLoginUseCase,
    private val dalbeNexUseCase: AuthUseCase,
    private val socialAuthUseCase: AuthSocialUseCase,
    private val authScenario: ProcessAuthDataScenario,
    analyticsHolder: SubscribeSocialLoginUseCase,
    private val dalbeNexRouter: RequestForDalbeNexCodeUseCase,
    sberClientIdUseCase: GetSberClientIdUseCase,
    private val registrationScenario: SendCodeVerifiedScenario,
    private val loginDataUseCase: GetPasswordHintUseCase,
    private val router: AuthorizationCoordinator,
    private val socialLoginScenario: SocialLoginScenario,
    private val authSettings: CacheController,
    sberSettings: SberSettings,
    private val emailValidator: EmailValidator,
    private val phoneValidator: PhoneValidator,
    private val abTestSetting: AbTestSetting,
    private val featureToggle: FeatureFlags
) : BaseAuthViewModelImpl(screenName), LoginFragmentViewModel {
    /**
     * Starts as EMAIL when androidNewRegistration is ENABLED and as null otherwise. Null means no
     * type is chosen, so onContinueClick only rejects blank input and onContactTypeClick leaves it
     * null.
     */
    private val contactType = MutableLiveData(
        if (sberSettings.androidNewRegistration == AndroidNewRegistration.ENABLED) LoginContactType.EMAIL else null
    )

    /**
     * Holds text already resolved through resources, unlike getErrorMessage(), which is given
     * string ids.
     */
    private val errorMessage = SingleLiveEvent<String>()
    /**
     * Set only by tryAuthNavigate, once a login attempt has a status.
     */
    private val navigateEvent = SingleLiveEvent<DataLoginNavigate>()

    /**
     * Read once at construction and exposed through getZaltaFenSignal.
     */
    private val sberClientId = MutableLiveData(sberClientIdUseCase.invoke())

    /** The login typed so far; the route's login to begin with. */
    private var query = login.orEmpty()

    /** The filter panel's option. */
    private val searchType = MutableLiveData<SearchType>()

    init {
        // The exchange runs only when both the route's code object and its inner code are
        // non-null; otherwise init goes straight to the social stream subscription.
        code?.let {
            code.code?.let { authCode ->
                isLoading.value = true
                // The chain loads a profile with the code, maps it to social auth data, exchanges
                // that for tokens, and stores them through authScenario. After that it resets
                // authSettings with true, logs success and finishes authorization on the main
                // thread. Any failure on the way ends in processSocialAuthError.
                dalbeNexUseCase.loadSberbankProfile(
                    authCode,
                    "exampleapp://sberbank.auth.v2",
                    ZaltaFenAuthHelper.SBERBANK_NONCE_VALUE
                )
                    .map(ZaltaFenResultMapper::invoke)
                    .flatMap { authData -> socialAuthUseCase(authData) }
                    .flatMapCompletable { entity ->
                        authScenario(
                            entity.token,
                            entity.tokenV3,
                            entity.newRegistration
                        )
                            .doOnComplete { authSettings.reset(true) }
                            .doOnComplete {
                                // isLogin is the negation of newRegistration: an existing account
                                // logs SUCCESS_LOGIN-2, and a newly registered one logs
                                // SUCCESS_AUTH.
                                logSocialLoginSuccess(
                                    SocialLoginType.SBERBID.toProviderName(),
                                    !entity.newRegistration
                                )
                            }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error -> processSocialAuthError(error) },
                        onComplete = {
                            router.finishAuthorization()
                            isLoading.value = false
                        }
                    )
                    .addTo(disposables)
            }
        }

        // Each result the stream emits goes to processSocialAuthResult. The results are observed
        // on the main thread because the Success branch sets isLoading.value directly, and
        // LiveData.setValue must run on the main thread.
        analyticsHolder()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::processSocialAuthError,
                onComplete = { isLoading.value = false },
                onNext = ::processSocialAuthResult
            )
            .addTo(disposables)
    }

    /**
     * Cancel and Error only lower isLoading and report; Success starts a second exchange like the
     * one in init, but logs the provider taken from the result.
     */
    private fun processSocialAuthResult(authResult: SocialAuthResult<DataAuthSocial>) {
        when (authResult) {
            is Cancel -> isLoading.postValue(false)
            is Error -> {
                isLoading.postValue(false)
                getErrorMessage().postValue(R.string.auth_social_error)
                // Besides the generic message, the error's reason is passed to
                // settingsStore.report with no extra data.
                settingsStore.report(authResult.reason, null)
            }
            is Success -> {
                val authData = authResult.data
                isLoading.value = true
                socialAuthUseCase(authData)
                    .flatMapCompletable { entity ->
                        authScenario(
                            entity.token,
                            entity.tokenV3,
                            entity.newRegistration
                        )
                            .doOnComplete { authSettings.reset(true) }
                            .doOnComplete {
                                logSocialLoginSuccess(authData.socialLoginType.toProviderName(), !entity.newRegistration)
                            }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { error -> processSocialAuthError(error) },
                        onComplete = {
                            router.finishAuthorization()
                            isLoading.value = false
                        }
                    )
                    .addTo(disposables)
            }
        }
    }

    /**
     * Only failures of the social login scenario itself are handled here. isLoading stays raised
     * until processSocialAuthResult or processSocialAuthError lowers it.
     */
    override fun onSocialLoginClick(socialLoginType: SocialLoginType) {
        logSocialLoginClick(socialLoginType)
        isLoading.value = true
        socialLoginScenario(socialLoginType)
            .subscribeBy(
                onError = { error -> processSocialAuthError(error) }
            )
            .addTo(disposables)
    }

    internal fun logSocialLoginSuccess(
        socialService: String,
        isLogin: Boolean
    ) {
        // params is added last, so its keys override "social_service" if they clash.
        val parameters = mapOf("social_service" to socialService) + params
        // For example, social_service "vk" with isLogin true logs SOCIAL-LOGIN_SUCCESS_LOGIN-2
        // under TAG.
        if (isLogin) {
            analyticsTracker.logEvent(
                TAG,
                "SOCIAL-LOGIN_SUCCESS_LOGIN-2",
                parameters
            )
        } else {
            analyticsTracker.logEvent(
                TAG,
                "SOCIAL-LOGIN_SUCCESS_AUTH",
                parameters
            )
        }
    }

    /**
     * A throwable that ApiErrorParser can turn into a response goes to apiV4Error as is. Any other
     * throwable shows the generic social error string.
     */
    private fun processSocialAuthError(throwable: Throwable) {
        isLoading.value = false
        val response = ApiErrorParser.parse(throwable)
        when {
            response != null -> apiV4Error.postValue(response)
            throwable is SocialAuthException -> getErrorMessage().postValue(R.string.auth_social_error)
            else -> getErrorMessage().postValue(R.string.auth_social_error)
        }
    }

    /**
     * paramsWithContactType gets the current type, which may be null, and the shared params are
     * added after it, so their keys take precedence.
     */
    fun onAuthFormShow() {
        analyticsTracker.logEvent(
            "MAIN_AUTH_SCREEN",
            "AUTH-FORM_SHOW_PAGE",
            paramsWithContactType(contactType.value) + params
        )
    }

    override fun getContactType() = contactType

    override fun onFormClick() {
        analyticsTracker.logEvent(
            "MAIN_AUTH_SCREEN",
            "AUTH-FORM_CLICK_FORM",
            paramsWithContactType(contactType.value) + params
        )
    }

    private fun logSocialLoginClick(socialLoginType: SocialLoginType) {
        analyticsTracker.logEvent(
            "MAIN_AUTH_SCREEN",
            "SOCIAL-LOGIN_CLICK_LINK",
            mapOf("social_service" to socialLoginType.toProviderName()) + params
        )
    }

    override fun getZaltaFenSignal(): MutableLiveData<String> = sberClientId

    /**
     * Switches between PHONE and EMAIL and logs an event named for the type being switched to.
     * While the type is null the value stays null and nothing is logged.
     */
    fun onContactTypeClick() {
        contactType.value = when (contactType.value) {
            LoginContactType.PHONE -> {
                analyticsTracker.logEvent(
                    "MAIN_AUTH_SCREEN",
                    "AUTH-FORM_CLICK_EMAIL"
                )
                LoginContactType.EMAIL
            }
            LoginContactType.EMAIL -> {
                analyticsTracker.logEvent(
                    "MAIN_AUTH_SCREEN",
                    "AUTH-FORM_CLICK_PHONE"
                )
                LoginContactType.PHONE
            }
            null -> null
        }
    }

    override fun getLoginFieldError() = errorMessage

    override fun getNavigation() = navigateEvent

    override fun updateQuery(query: String) {
        this.query = query
    }

    /**
     * Submits the text stored by updateQuery, which starts as the login passed to the constructor.
     */
    override fun onLoginBtnClick() = onContinueClick(query)

    override fun onEmailBtnClick() = onContactTypeClick()

    /**
     * The clear button does exactly what back does, including the A/B and feature-flag checks.
     */
    override fun onClearButtonClick() = onBackClick()

    /** The sign-in by login and password or a social network (LoginActivity), as the Sber-first screen's "another way". */
    override fun onAltAuthButtonClicked() = router.openLogin(screenName, null)

    override fun updateSearchType(searchType: SearchType) {
        this.searchType.value = searchType
    }

    /**
     * Logs the submit event, validates the login against the chosen contact type, and on success
     * runs the login chain.
     */
    override fun onContinueClick(login: String?) {
        val currentContactType = contactType.value
        analyticsTracker.logEvent(
            "MAIN_AUTH_SCREEN",
            "AUTH-FORM_CLICK_SUBMIT",
            paramsWithContactType(
                currentContactType ?: if (login?.contains("@") == true) {
                    LoginContactType.EMAIL
                } else {
                    LoginContactType.PHONE
                }
            ) + params
        )
        var isValidData = true
        when {
            // Blankness is checked first, so a blank login gets a message chosen by contact type:
            // an empty-phone, empty-login or empty-contact message when the type is null.
            login.isNullOrBlank() -> {
                isValidData = false
                errorMessage.postValue(
                    resources.getString(
                        when (currentContactType) {
                            LoginContactType.PHONE -> R.string.auth_error_phone_empty
                            LoginContactType.EMAIL -> R.string.auth_error_login_empty
                            null -> R.string.auth_error_contact_empty
                        }
                    )
                )
            }
            // With a null contact type neither validator runs, so any non-blank login is sent to
            // loginUseCase.
            currentContactType == LoginContactType.PHONE && !phoneValidator.isValid(login) -> {
                isValidData = false
                errorMessage.postValue(resources.getString(R.string.auth_error_phone))
            }
            currentContactType == LoginContactType.EMAIL && !emailValidator.isValid(login) -> {
                isValidData = false
                errorMessage.postValue(resources.getString(R.string.auth_error_email))
            }
        }
        // The chain asks loginUseCase for a status, lets tryAuthResponse do the follow-up work for
        // that status, and logs the registration event for NEW_USER_REGISTERED. It then navigates
        // on the main thread.
        if (isValidData) {
            isLoading.value = true
            // requireNotNull cannot throw here, because null or blank logins were rejected above
            // and isValidData is still true.
            loginUseCase(requireNotNull(login))
                .subscribeOn(Schedulers.io())
                .flatMap { entity -> tryAuthResponse(login, entity) }
                .doOnSuccess { response ->
                    if (response.status == TryLoginStatus.NEW_USER_REGISTERED) {
                        analyticsTracker.logEvent(
                            "MAIN_AUTH_SCREEN",
                            "REGISTRATION-FORM_SUCCESS_REGISTRATION",
                            params
                        )
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::onAuthError,
                    onSuccess = { response ->
                        tryAuthNavigate(
                            login = login,
                            contactType = currentContactType,
                            entity = response
                        )
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Logs the click and starts a request with the same redirect string that init uses to exchange
     * a returned code.
     */
    override fun onAuthSberClick() {
        logSocialLoginClick(SocialLoginType.SBERBID)
        dalbeNexRouter("exampleapp://sberbank.auth.v2", null)
    }

    /**
     * With androidAuthSberFirst DISABLED, back resets authSettings with false and finishes
     * authorization only while the feature flag is off; while it is on, back does nothing. With
     * any other A/B value, back pops the back stack.
     */
    override fun onBackClick() {
        if (abTestSetting.androidAuthSberFirst == AndroidAuthSberFirst.DISABLED) {
            if (!featureToggle.isEnabled()) {
                authSettings.reset(false)
                router.finishAuthorization()
            }
        } else {
            router.popBackStack()
        }
    }

    /**
     * Adds follow-up data to the status so tryAuthNavigate can fill in the next screen.
     */
    private fun tryAuthResponse(login: String, entity: TryLoginResponse): Single<AuthStatusCodeSend> {
        return when (entity.status) {
            // Both code-needed statuses send a code for the login and carry the code-sending
            // response in codeSentEntity.
            TryLoginStatus.NEW_USER_NEED_CODE_SENT, TryLoginStatus.USER_EXISTS_NEED_CODE_SENT -> {
                registrationScenario(login)
                    .map { response -> AuthStatusCodeSend(entity.status, codeSentEntity = response) }
            }
            // A just-registered user's tokens are stored first, then authSettings is reset with
            // true, and then the password hint is fetched. A failed hint fetch becomes an empty
            // hint instead of failing the login.
            TryLoginStatus.NEW_USER_REGISTERED -> {
                authScenario(
                    entity.token,
                    entity.tokenV3,
                    true
                )
                    .doOnComplete { authSettings.reset(true) }
                    .andThen(loginDataUseCase.invoke().onErrorReturn { "" })
                    .map { passwordHint ->
                        AuthStatusCodeSend(
                            entity.status,
                            passwordHint = passwordHint
                        )
                    }
            }
            else -> Single.just(AuthStatusCodeSend(entity.status))
        }
    }

    /**
     * A parsed API error shows its globalError text under the login field. Any other throwable
     * goes to errorData and is reported.
     */
    private fun onAuthError(throwable: Throwable) {
        isLoading.value = false
        val response = ApiErrorParser.parse(throwable)
        if (response != null) {
            errorMessage.postValue(response.globalError)
        } else {
            errorData.postValue(throwable)
            settingsStore.report(throwable, null)
        }
    }

    /**
     * Turns a status into a DataLoginNavigate event. For example, USER_EXISTS_NEED_PASSWORD has no
     * codeSentEntity, so it opens LOGIN_PASSWORD with pauseUntilNextAttempt 0 and sentLogins null.
     */
    private fun tryAuthNavigate(
        login: String,
        contactType: LoginContactType?,
        entity: AuthStatusCodeSend
    ) {
        // A null status skips navigation and posts the generic social error id instead.
        entity.status?.let { status ->
            val loginData = LoginData(
                login = login,
                loginContactType = contactType
            )
            val navigate = DataLoginNavigate(
                navigateScreenType = when (status) {
                    TryLoginStatus.NEW_USER_NEED_CODE_SENT -> NavigateScreenType.REGISTER_CODE
                    TryLoginStatus.NEW_USER_REGISTERED -> NavigateScreenType.REGISTER_PASSWORD
                    TryLoginStatus.USER_EXISTS_NEED_PASSWORD -> NavigateScreenType.LOGIN_PASSWORD
                    TryLoginStatus.USER_EXISTS_NEED_CODE_SENT -> NavigateScreenType.LOGIN_CODE
                },
                pauseUntilNextAttempt = entity.codeSentEntity?.pauseUntilNextAttempt ?: 0,
                login = loginData,
                sentLogins = entity.codeSentEntity?.sentLogins,
                passwordHint = entity.passwordHint
            )

            // Assigned with setValue, which is allowed here because the caller's onSuccess runs
            // after observeOn on the main thread.
            navigateEvent.value = navigate
        } ?: getErrorMessage().postValue(R.string.auth_social_error)

        // Lowered on both the navigation path and the null-status path.
        isLoading.value = false
    }
}
