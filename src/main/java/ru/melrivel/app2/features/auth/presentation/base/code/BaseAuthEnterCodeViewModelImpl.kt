/*
 * Abstract view model for the auth code-entry screen that adds code resend and code confirmation
 * on top of the shared enter-code view model. Resending goes through the send scenario and returns
 * only the wait before another attempt. Confirmation processes the returned tokens, then fetches a
 * password hint, working on the IO scheduler and delivering results on the main thread. The
 * loading flag is raised before the chain starts and cleared in both outcomes. Success resets the
 * cache and emits a one-shot navigation event, while failures are routed to the base error
 * handlers. Subclasses decide whether the flow is registration.
 */
package ru.melrivel.app2.features.auth.presentation.base.code

import androidx.lifecycle.SavedStateHandle
import apierror.hasErrorCodeIn
import authresult.AuthResultProvider
import app.holders2.CacheController
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import auth.login.models.CodeConfirmedEntity
import app.navigation3.CodeNavigateData
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.presentation.BaseEnterCodeViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario
import ru.melrivel.app2.shared.scenarios.SendCodeVerifiedScenario
import wrapper.TimeProvider

internal abstract class BaseAuthEnterCodeViewModelImpl(
        savedStateHandle: SavedStateHandle,
        eventBus: String,
        private val codeSendScenario: SendCodeVerifiedScenario,
        enterCodeData: EnterCodeData,
        solverAnalyticsName: String,
        private val codeConfirmScenario: ProcessAuthDataScenario,
        private val resources: ResourceProvider,
        private val authUseCase: GetPasswordHintUseCase,
        private val authPreferences: CacheController,
        dateTimeProvider: TimeProvider,
        phoneNumberUtil: PhoneNumberUtil,
) : BaseEnterCodeViewModelImpl(
        savedStateHandle,
        eventBus,
        enterCodeData,
        solverAnalyticsName,
        resources,
        dateTimeProvider,
        phoneNumberUtil,
), AuthResultProvider {

    /**
     * One-shot event, set only on successful confirmation, carrying the entered code and the
     * fetched hint.
     */
    final override val authResultEvent = SingleLiveEvent<CodeNavigateData>()

    /**
     * Keeps only pauseUntilNextAttempt from the verifyLogin response and drops the rest.
     */
    final override fun getCodeSendUseCase(login: String): Single<Int> {
        return codeSendScenario.verifyLogin(login).map {
            it.pauseUntilNextAttempt
        }
    }

    // Confirms the code, stores the received tokens and publishes the auth result
    fun Single<CodeConfirmedEntity>.processCodeConfirmResponse(code: String): Disposable {
        isLoading.value = true
        // toSingleDefault lets the chain go on once the Completable finishes, and the last
        // argument is true for login and false for registration.
        return this
                .flatMap { codeToken ->
                    codeConfirmScenario.processAuthData(
                            codeToken.token,
                            codeToken.tokenV3,
                            !isRegistration()
                    ).toSingleDefault(codeToken)
                }
                .flatMap {
                    // A failed hint lookup becomes an empty string, so login still succeeds once
                    // the tokens are processed; this string, not the token entity, reaches
                    // onSuccess.
                    authUseCase.execute().onErrorReturn { "" }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { throwable ->
                            isLoading.value = false
                            val apiErrorResponse = ApiErrorParser.parse(throwable)
                            val isTooManyAttempts = apiErrorResponse?.hasErrorCodeIn("TOO_MANY_ATTEMPTS_ERROR") ?: false
                            val error = apiErrorResponse?.globalError ?: resources.getString(R.string.login_error_code_server)
                            handleCodeError(error, isTooManyAttempts)
                            if (apiErrorResponse != null) {
                                // This runs only when parsing gave a response. If parse returns
                                // null, handleCodeError gets the fallback string and
                                // isTooManyAttempts is false.
                                handleApiV4Error(apiErrorResponse)
                            }
                        },
                        onSuccess = { userData ->
                            authPreferences.reset(true)
                            authResultEvent.value = CodeNavigateData(code, userData)
                            onLoginSucceeded()
                            isLoading.value = false
                        }
                )
    }

    // Hook called after a successful login; does nothing by default
    open fun onLoginSucceeded() = Unit

    /**
     * Its negation is passed as the third argument to processAuthData.
     */
    abstract fun isRegistration(): Boolean
}
