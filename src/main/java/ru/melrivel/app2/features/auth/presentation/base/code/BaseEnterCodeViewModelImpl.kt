/*
 * Drives a screen where the user types a verification code: it builds the description text, runs
 * the resend countdown and confirms the code through a chain of auth calls. The countdown survives
 * process death through SavedStateHandle: startTimer stores the remaining seconds and the start
 * time, and init subtracts the elapsed time when it restores them. Subclasses supply
 * sendConfirmationRequest, isLogin and the analytics hooks, and processCodeConfirmResponse is the
 * shared handler for a confirm Single. Results reach the UI through LiveData fields, and
 * navigation goes through one-shot SingleLiveEvent fields.
 */
package ru.melrivel.app2.features.auth.presentation.base.code

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.melrivel.app2.R
import ru.melrivel.app2.components.circularprogressview.CustomTypefaceSpan
import ru.melrivel.app2.components.managers.resource.ResourcesManager
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.features.auth.domain.usecase.GetPasswordHintUseCase
import ru.melrivel.app2.features.auth.ui.base.code.CodeNavigateData
import ru.melrivel.app2.features.auth.ui.base.code.CodeState
import ru.melrivel.app2.features.auth.ui.base.code.TimerState
import ru.melrivel.app2.shared.authresult.domain.usecase.SetAuthResultUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.time.GetCurrentTime

abstract class BaseEnterCodeViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    private val analyticScreenName: String,
    private val codeSendUseCase: SendCodeVerifiedScenario,
    val enterCodeData: EnterCodeData,
    private val processAuthDataScenario: ProcessAuthDataScenario,
    private val resourcesManager: ResourcesManager,
    private val getPasswordHintUseCase: GetPasswordHintUseCase,
    private val setAuthResultUseCase: SetAuthResultUseCase,
    private val getCurrentTimeUseCase: GetCurrentTime
) : BaseViewModelImpl(), BaseEnterCodeViewModel {

    /**
     * Handle of the running countdown, kept so that a restart or stopTimer can cancel it. It is
     * null until a countdown starts and stays null when startTimer gets zero or less.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Start of the current countdown in milliseconds from getCurrentTimeUseCase, where 0 means
     * there is no saved start. It is assigned in init before any use.
     */
    private var timerStartTime: Long

    /**
     * Built once at construction as the sent-code text, then the login type, a newline and the
     * first login in medium typeface. It stays an empty string when sentLogins is null or empty.
     */
    private val descriptionState = MutableLiveData<CharSequence>(
        enterCodeData.sentLogins
            ?.let { sentLogins ->
                sentLogins.firstOrNull()
                    ?.let { mainLogin ->
                        SpannableStringBuilder(resourcesManager.getString(R.string.checking_code_sent_code))
                            .append(" ${getLoginTypeText(mainLogin.type)}\n")
                            .apply {
                                // Records where the login begins, so that only the login gets the
                                // medium typeface and the prefix does not.
                                val startPos = length
                                append(mainLogin.login)
                                applyRobotoMediumSpan(startPos, length)
                            }
                            .apply {
                                // A second sent login is appended as a continuation with its own
                                // type word and medium span. Any logins after the second are
                                // ignored.
                                sentLogins.getOrNull(1)?.let { addedLogin ->
                                    append(" ")
                                    append(resourcesManager.getString(R.string.checking_code_sent_code_double_on))
                                    append(" ")
                                    append(getLoginTypeText(addedLogin.type))
                                    append(" ")
                                    val startPos = length
                                    append(addedLogin.login)
                                    applyRobotoMediumSpan(startPos, length)
                                    append(resourcesManager.getString(R.string.checking_code_sent_code_your_personal))
                                }
                            }
                    }
            }
            ?: ""
    )

    /**
     * Starts as Clear. An Error set by a failed confirm is reset to Clear after RESET_ERROR_DELAY.
     */
    private val codeState = MutableLiveData<CodeState>(CodeState.Clear)

    private val timerState = MutableLiveData<TimerState>()

    private val navigateBackEvent = SingleLiveEvent<Unit>()

    private val successCodeConfirmed = SingleLiveEvent<CodeNavigateData>()

    override fun getDescriptionState(): LiveData<CharSequence> = descriptionState
    override fun getCodeState(): LiveData<CodeState> = codeState
    override fun getTimerState(): LiveData<TimerState> = timerState
    override fun getNavigateBackEvent(): LiveData<Unit> = navigateBackEvent
    override fun getSuccessCodeConfirmed(): LiveData<CodeNavigateData> = successCodeConfirmed

    /**
     * This block must stay below the LiveData fields, because startTimer writes timerState, which
     * would still be null if the block ran first.
     */
    init {
        val timerSavedState = savedStateHandle.get<Long>(TIMER_START_STATE_HANDLE)
        timerStartTime = timerSavedState ?: 0
        val timerPauseTime = savedStateHandle.get<Int>(TIMER_PAUSE_TIME_STATE_HANDLE)
        // For example, a saved pause of 60 s and a saved start 25,000 ms ago give timerDiff 25 and
        // secondToPause 35. With no saved state the full enterCodeData.pauseUntilNextAttempt is
        // used, and a negative result reaches startTimer as Expired.
        val timerDiff =
            if (timerStartTime != 0L && getCurrentTimeUseCase() != timerStartTime)
                TimeUnit.MILLISECONDS.toSeconds(getCurrentTimeUseCase() - timerStartTime)
            else 0L
        val secondToPause = (timerPauseTime ?: enterCodeData.pauseUntilNextAttempt) - timerDiff.toInt()
        startTimer(secondToPause)
    }

    fun SpannableStringBuilder.applyRobotoMediumSpan(
        startPos: Int,
        endPos: Int
    ) {
        // The same font family string serves as the span's family name and as the name given to
        // Typeface.create.
        val robotoMediumTypeface = resourcesManager.getString(R.string.font_family_roboto_medium)
        val typefaceSpan = CustomTypefaceSpan(
            robotoMediumTypeface,
            Typeface.create(robotoMediumTypeface, Typeface.NORMAL)
        )
        // INCLUSIVE_EXCLUSIVE makes text inserted at startPos take the span, while text appended
        // at endPos, such as the following words, keeps the regular face.
        setSpan(
            typefaceSpan,
            startPos,
            endPos,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The when is exhaustive over TypeLogin, so a new enum value needs a branch here before the
     * code compiles.
     */
    fun getLoginTypeText(typeLogin: TypeLogin): String =
        resourcesManager.getString(
            when (typeLogin) {
                TypeLogin.PHONE -> R.string.checking_code_sent_code_phone
                TypeLogin.EMAIL -> R.string.checking_code_sent_code_email
            }
        )

    /**
     * Its negation is passed as the third argument of processAuthDataScenario.
     */
    abstract fun isLogin(): Boolean

    override fun onCodeEntered(code: String) {
        // Only a code of exactly ENTER_CODE_SIZE (4) characters sends a request. Partial or longer
        // input is ignored.
        if (code.length == ENTER_CODE_SIZE) {
            sendConfirmationRequest(code)
        }
    }

    /**
     * Hook called after successCodeConfirmed is emitted and before the loading flag is cleared.
     */
    open fun onCodeSuccessProcessed() {
        // default empty action
    }

    override fun onNavigateBackPressed() {
        navigateBackEvent.call()
    }

    override fun onResendClick() {
        isLoading().value = true
        // On success, the server's pauseUntilNextAttempt restarts the countdown and replaces any
        // running timer.
        compositeDisposable +=
            codeSendUseCase(enterCodeData.login)
                .doOnSubscribe {
                    // Runs when the subscription begins, so the click is logged even if the
                    // request later fails.
                    sendAnalyticsSendCodeClickAgain()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        isLoading().value = false
                        startTimer(it.pauseUntilNextAttempt)
                    },
                    onError = {
                        isLoading().value = false
                        ApiErrorProcessor.extractV4Error(it)?.let { errorResponse ->
                            getApiV4Error().value = errorResponse
                            // Only errors that ApiErrorProcessor reads as a v4 response are shown
                            // and logged. Other failures just clear the loading flag.
                            sendAnalyticsError(errorResponse)
                        }
                    }
                )
    }

    /**
     * Sets the loading flag on the calling thread before subscribing. On success it marks the auth
     * result true and emits the entered code together with the password hint. The returned
     * Disposable is not added to compositeDisposable here, so the caller must hold it.
     */
    fun Single<CodeConfirmedEntity>.processCodeConfirmResponse(code: String): Disposable {
        isLoading().value = true
        // toSingleDefault(Unit) turns the scenario's completion into a value, so the hint request
        // can flatMap after it. A failure in either step goes straight to onError.
        return flatMap { codeToken -> processAuthDataScenario(codeToken.token, codeToken.tokenV3, !isLogin()).toSingleDefault(Unit) }
            .flatMap { getPasswordHintUseCase() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    setAuthResultUseCase(true)
                    successCodeConfirmed.value = CodeNavigateData(code, it)
                    onCodeSuccessProcessed()
                    isLoading().value = false
                },
                onError = {
                    isLoading().value = false
                    val errorResponse = ApiErrorProcessor.extractV4Error(it)
                    codeState.value = CodeState.Error(
                        errorResponse?.globalError ?: resourcesManager.getString(R.string.error_occurred)
                    )
                    compositeDisposable +=
                        Observable
                            .timer(RESET_ERROR_DELAY, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // CodeState.Error shows the server's globalError or, failing that,
                                // the generic error_occurred text. After 700 ms this resets it to
                                // Clear. The timer lives in compositeDisposable and is disposed
                                // with it.
                                codeState.value = CodeState.Clear
                            }
                    errorResponse?.let { errorEntity ->
                        sendAnalyticsError(errorEntity)
                    }
                }
            )
    }

    abstract fun sendAnalyticsError(error: ApiV4ErrorResponse)

    /**
     * Logs the event twice. The first call goes to GOALS_ROUTER with raw_phone_num, taken from the
     * first PHONE login with parentheses, whitespace and hyphens stripped, so "(12) 3-4" becomes
     * "1234". When there is no phone login the map is empty. The second call goes to a fixed list
     * of targets with no parameters.
     */
    fun sendAnalyticsPhoneParams(event: String) {
        getAnalyticWrapper().logEvent(
            "GOALS_ROUTER",
            analyticScreenName,
            event,
            (
                enterCodeData.sentLogins
                    ?.firstOrNull { it.type == TypeLogin.PHONE }
                    ?.login
                    ?.let { login ->
                        login.replace("[()\\s-]".toRegex(), "")
                            .let { mapOf("raw_phone_num" to it) }
                    }
                    ?: emptyMap()
                )
        )
        getAnalyticWrapper().logEvent(
            listOf(
                "FIREBASE",
                "APPSFLYER",
                "YANDEX_METRICA",
                "LOCAL_ANALYTIC",
                "FACEBOOK"
            ),
            screenId = analyticScreenName,
            eventCode = event
        )
    }

    abstract fun sendAnalyticsSendCodeClickAgain()

    abstract fun sendConfirmationRequest(code: String)

    /**
     * Zero or less reports Expired at once and leaves the saved state and any running timer
     * untouched. Otherwise the seconds and the start time are saved first, so that a later restore
     * in init measures elapsed time from this call.
     */
    fun startTimer(secondToPause: Int) {
        if (secondToPause <= 0) {
            timerState.value = TimerState.Expired
        } else {
            savedStateHandle.set(TIMER_PAUSE_TIME_STATE_HANDLE, secondToPause)
            val currentTime = getCurrentTimeUseCase()
            savedStateHandle.set(TIMER_START_STATE_HANDLE, currentTime)
            timerStartTime = currentTime
            // CompositeDisposable.remove also disposes the old countdown, so two intervals never
            // tick at once.
            timerDisposable?.let {
                compositeDisposable.remove(it)
            }
            timerState.value = TimerState.HasTime(secondToPause)
            val disposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ticks count from 0, one second after subscribe. With secondToPause 3 the UI
                    // shows 3, 2, 1 and 0, and the tick with value 3 reports Expired after four
                    // seconds.
                    if (it < secondToPause) {
                        timerState.value = TimerState.HasTime(secondToPause - it.toInt() - 1)
                    } else {
                        // Removing the interval disposes it, so no tick follows Expired.
                        timerDisposable?.let { timerDisposable ->
                            compositeDisposable.remove(timerDisposable)
                        }
                        timerState.value = TimerState.Expired
                    }
                }
            compositeDisposable += disposable
            timerDisposable = disposable
        }
    }

    /**
     * Stops the ticks without changing timerState or the saved start and pause values.
     */
    fun stopTimer() {
        timerDisposable?.dispose()
    }

    companion object {
        /**
         * Length of a complete code, checked by onCodeEntered.
         */
        private const val ENTER_CODE_SIZE = 4
        private const val RESET_ERROR_DELAY = 700L
        /**
         * SavedStateHandle keys for the seconds given to the last startTimer call and for its
         * start time in milliseconds.
         */
        private const val TIMER_PAUSE_TIME_STATE_HANDLE = "timer_pause_time_state_handle"
        private const val TIMER_START_STATE_HANDLE = "timer_start_state_handle"
    }
}
