/*
 * Confirms a phone number or email with a four-character code and runs the countdown before a new
 * code may be requested. Input reaches showMessage, which picks one of four confirm calls by
 * typeLogin and isRegistrationFlow, runs it on Rx schedulers and moves screenState through
 * Checking to Error or back to Initial. onResendClick asks for a new code in a coroutine, then
 * restarts the countdown with the pause the server returns. startTimer stores the start time and
 * the pause in SavedStateHandle, so a recreated instance can resume the remaining seconds.
 * codeState carries each countdown tick, then Initial; it becomes Finished once attempts are
 * exhausted.
 */
package ru.melrivel.app2.shared.auth.presentation.contactsconfirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.apierror.ApiV4ErrorCodes
import viewmodels.ContactsConfirmFragmentViewModelV2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.auth.R
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.presentation.BaseAuthViewModelImpl
import ru.melrivel.app2.shared.auth.ui.base.code.AuthCodeResult
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.confirmation.PhoneConfirmationScenario
import wrapper.TimeProvider
import usecases.EmailConfirmUseCase
import usecases.PhoneConfirmUseCase
import email.EmailConfirmationInteractor
import usecasev2.ConfirmEmailV2UseCase
import usecasev2.ConfirmPhoneV2UseCase
import usecasev2.SendEmailCodeV2UseCase

/**
 * isRegistrationFlow selects the V2 use cases for confirming and for sending email codes; the flag
 * is passed through to codeSendScenario for phones.
 */
class ContactsConfirmFragmentViewModelV2Impl(
    private val savedStateHandle: SavedStateHandle,
    private val enterCodeData: EnterCodeData,
    private val typeLogin: TypeLogin,
    screenName: String,
    private val resourceProvider: ResourceProvider,
    private val timeProvider: TimeProvider,
    private val isRegistrationFlow: Boolean,
    private val confirmEmailUseCase: EmailConfirmUseCase,
    private val sendEmailCodeUseCase: EmailConfirmationInteractor,
    private val confirmPhoneUseCase: PhoneConfirmUseCase,
    private val confirmEmailV2UseCase: ConfirmEmailV2UseCase,
    private val sendEmailCodeV2UseCase: SendEmailCodeV2UseCase,
    private val confirmPhoneV2UseCase: ConfirmPhoneV2UseCase,
    private val codeSendScenario: PhoneConfirmationScenario,
) : BaseAuthViewModelImpl(screenName),
    ContactsConfirmFragmentViewModelV2 {

    /**
     * Holds the single running countdown; startTimer replaces it, and onCleared or a
     * too-many-attempts error cancels it.
     */
    private var timerJob: Job? = null

    /**
     * Each state carries the code typed so far, so Loading and Error can keep showing it.
     */
    override val screenState: MutableLiveData<ContactsConfirmState> =
        MutableLiveData(ContactsConfirmState.Initial(""))

    override val codeState: MutableLiveData<AuthCodeResult> = MutableLiveData()

    override val events = SingleLiveEvent<ConfirmationResponseData>()

    // The countdown is restored from the saved state, minus the time that has already passed
    private var timerStartTime = savedStateHandle.get<Long>(TIMER_START_STATE_HANDLE) ?: 0L
    /**
     * A pause saved by an earlier startTimer wins over enterCodeData, so after recreation the
     * latest resend pause is used, not the first one.
     */
    private val pauseUntilNextAttemptOnScreen =
        savedStateHandle.get<Int>(TIMER_PAUSE_TIME_STATE_HANDLE) ?: enterCodeData.pauseUntilNextAttempt
    /**
     * Example: start 10_000 ms, now 25_500 ms gives 15_500 ms, which toSeconds truncates to 15;
     * with a 60 s pause, init resumes at 45.
     */
    private val timeElapsed = if (timerStartTime != 0L && timeProvider.clock.timeMillis != timerStartTime)
        timeProvider.clock.timeMillis.minus(timerStartTime)
            .let {
                TimeUnit.MILLISECONDS.toSeconds(it)
            }
    else 0L

    init {
        // Runs after timerJob, codeState and the timer fields above are initialised, since Kotlin
        // initialises in declaration order; a negative remainder makes startTimer go straight to
        // Initial.
        startTimer(pauseUntilNextAttemptOnScreen - timeElapsed.toInt())
    }

    private val emittedCode = MutableLiveData("")

    override val navigationEvents = SingleLiveEvent<Unit>()

    /**
     * Called on every input change; only a code of exactly four characters sends a request, and
     * each such call starts a new one.
     */
    override fun showMessage(code: String) {
        screenState.value = ContactsConfirmState.Initial(
            code
        )
        if (code.length == 4) {
            val confirm = if (typeLogin == TypeLogin.PHONE) {
                if (isRegistrationFlow) {
                    confirmPhoneV2UseCase.confirmPhone(enterCodeData.login, code)
                } else {
                    confirmPhoneUseCase.confirm(enterCodeData.login, code)
                }
            } else {
                if (isRegistrationFlow) {
                    confirmEmailV2UseCase.confirmEmail(enterCodeData.login, code)
                } else {
                    confirmEmailUseCase.confirm(enterCodeData.login, code)
                }
            }

            // Checking is posted before subscribe, which is what starts the request.
            screenState.value = ContactsConfirmState.Checking(code)
            confirm
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable ->
                        val errorResponse = ApiErrorParser.parse(throwable)

                        val isTooManyAttempts = errorResponse?.let {
                            // False when the error body can't be parsed.
                            ApiV4ErrorCodes.hasErrorCodeIn(it, TOO_MANY_ATTEMPTS_ERROR)
                        } ?: false

                        // Если это ошибка превышения максимального кол-ва попыток ввода кода,
                        // показываем невозвратную ошибку и блокируем дальнейший ввод
                        val error = errorResponse?.globalError ?: resourceProvider.getString(
                            R.string.global_error
                        )
                        screenState.value = ContactsConfirmState.Error(
                            screenState.value?.code ?: "",
                            error,
                            isTooManyAttempts
                        )
                        if (isTooManyAttempts) {
                            // Stops the countdown so it can't later post Initial and unlock input
                            // again; Finished then stays.
                            timerJob?.cancel()
                            codeState.value = AuthCodeResult.Finished.INSTANCE
                        }

                        errorResponse?.let {
                            // The analytics error event is sent only when a structured error was
                            // parsed.
                            showError(it)
                        }
                    },
                    onSuccess = { response ->
                        val eventLabel =
                            when (typeLogin) {
                                // Picks the success event by contact type for the analytics call
                                // below.
                                TypeLogin.EMAIL -> EVENT_EMAIL_CONFIRM_SUCCESS
                                TypeLogin.PHONE -> EVENT_PHONE_CONFIRM_SUCCESS
                            }

                        analyticsTracker.logEvent(
                            screenId = CATEGORY,
                            eventCode = eventLabel
                        )

                        events.value = response
                        screenState.value = ContactsConfirmState.Initial(
                            code
                        )
                        navigationEvents.value = Unit
                    },
                ).let { disposables.add(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Stops the countdown when the ViewModel is cleared.
        timerJob?.cancel()
    }

    override fun onResendClick() {
        // Loading keeps the typed code while the resend is in flight.
        screenState.value = ContactsConfirmState.Loading(
            screenState.value?.code ?: ""
        )

        ioJobWithErrorHandler(
            { throwable ->
                uiJob {
                    // State changes in this error path are made inside uiJob; a null parse falls
                    // back to the generic global_error string.
                    val errorResponse = ApiErrorParser.parse(throwable)
                    errorResponse?.let {
                        showError(it)
                    }

                    screenState.value = ContactsConfirmState.Error(
                        screenState.value?.code ?: "",
                        errorResponse?.globalError
                            ?: resourceProvider.getString(
                                R.string.global_error
                            ),
                        false
                    )
                }
            },
        ) {
            // Holds the login, the phone number or email, not a confirmation code.
            val code = enterCodeData.login
            // Phones always go through the scenario, which receives the flag; emails choose
            // between the V2 and the older sender here.
            val sendCode = if (typeLogin == TypeLogin.PHONE) {
                codeSendScenario(
                    phone = code,
                    isRegistrationFlow = isRegistrationFlow
                )
            } else {
                if (isRegistrationFlow) {
                    sendEmailCodeV2UseCase(code)
                } else {
                    sendEmailCodeUseCase.sendConfirmation(code)
                }
            }

            // A missing pause becomes 0, and startTimer then posts Initial at once, so resending
            // is allowed immediately.
            val pause = sendCode
                .map { it.pauseUntilNextAttempt ?: 0 }
                .await() ?: 0

            // LiveData.value may only be set on the main thread, so the reset and the restart
            // switch to Main.
            withContext(Dispatchers.Main) {
                screenState.value = ContactsConfirmState.Initial("")
                startTimer(pause)
            }
        }
    }

    /**
     * For pause 3 it emits Failed(2), Failed(1), Failed(0) one second apart, then Initial. A pause
     * of zero or less posts Initial, leaves the saved values as they were, and the loop below runs
     * zero times.
     */
    private fun startTimer(pauseInSeconds: Int) {
        if (pauseInSeconds <= 0) {
            codeState.value = AuthCodeResult.Initial.INSTANCE
        } else {
            savedStateHandle[TIMER_PAUSE_TIME_STATE_HANDLE] = pauseInSeconds
            val startTime = timeProvider.clock.timeMillis
            savedStateHandle[TIMER_START_STATE_HANDLE] = startTime
            timerStartTime = startTime
        }
        // Cancelling first keeps a single countdown writing to codeState after a resend.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            for (i in 0 until pauseInSeconds) {
                withContext(Dispatchers.Main) {
                    codeState.value = AuthCodeResult.Failed(pauseInSeconds - i - 1)
                }
                delay(POINT_1_SEC_IN_MS)
            }

            withContext(Dispatchers.Main) {
                codeState.value = AuthCodeResult.Initial.INSTANCE
            }
        }
    }

    /**
     * Logs the server's global error text, or an empty string, under the event for the current
     * contact type.
     */
    private fun showError(response: ApiV4ErrorResponse) {
        val eventLabel =
            when (typeLogin) {
                TypeLogin.EMAIL -> EVENT_EMAIL_CONFIRM_SHOW_ERROR
                TypeLogin.PHONE -> EVENT_PHONE_CONFIRM_SHOW_ERROR
            }

        analyticsTracker.logEvent(
            CATEGORY,
            eventLabel,
            mapOf(
                ERROR_TEXT_KEY to (response.globalError ?: ""),
            )
        )
    }

    companion object {
        /**
         * Delay between countdown ticks, one per remaining second.
         */
        private const val POINT_1_SEC_IN_MS = 1000L

        /**
         * SavedStateHandle keys written by startTimer and read by the timer fields above.
         */
        private const val TIMER_START_STATE_HANDLE = "timer_start_state_handle"
        private const val TIMER_PAUSE_TIME_STATE_HANDLE = "timer_pause_time_state_handle"

        /**
         * Error code that marks the attempts as exhausted and locks code entry.
         */
        private const val TOO_MANY_ATTEMPTS_ERROR = "TOO_MANY_ATTEMPTS_ERROR"

        private const val CATEGORY = "ContactsConfirm"
        private const val ERROR_TEXT_KEY = "error"
        private const val EVENT_EMAIL_CONFIRM_SUCCESS = "PROFILE-SETTINGS-CONFIRM-EMAIL_SUCCESS_CONFIRM"
        private const val EVENT_PHONE_CONFIRM_SUCCESS = "PROFILE-SETTINGS-CONFIRM-PHONE_SUCCESS_CONFIRM"
        private const val EVENT_EMAIL_CONFIRM_SHOW_ERROR = "PROFILE-SETTINGS-CONFIRM-EMAIL_SHOW_ERROR"
        private const val EVENT_PHONE_CONFIRM_SHOW_ERROR = "PROFILE-SETTINGS-CONFIRM-PHONE_SHOW_ERROR"
    }
}
