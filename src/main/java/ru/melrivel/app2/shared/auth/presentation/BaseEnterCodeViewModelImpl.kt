/*
 * Drives a verification-code entry screen: it shows where the code was sent, passes four-character
 * codes to the subclass's verifyCode and runs a resend countdown. Each time the countdown starts,
 * its length and start time are written to SavedStateHandle, so init can resume it with the
 * elapsed time subtracted after the process is recreated. Subclasses supply sendCode, verifyCode,
 * onCodeResent and handleApiError. A resend response restarts the timer with the seconds that
 * sendCode emits, and showCodeError reports verification errors through codeState and timerState.
 */
package ru.melrivel.app2.shared.auth.presentation

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network3.ApiErrorParser
import codeinput.CodeViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import phone.formatRegularPhone
import app.resources.ResourceProvider
import ru.melrivel.app2.captcha.CaptchaVerifyException
import ru.melrivel.app2.components.circularprogressview.CustomTypefaceSpan
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.auth.R
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.ui.base.code.AuthCodeResult
import ru.melrivel.app2.shared.auth.ui.base.code.CodeState
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import wrapper.TimeProvider
import ru.melrivel.app2.features.resume.wizard.presentation.step2.apiErrorEvent
import ru.melrivel.app2.features.resume.wizard.presentation.step2.errorMessageEvent

/**
 * Базовая имплементация ввода кода
 **/

abstract class BaseEnterCodeViewModelImpl(
    private val savedStateHandle: SavedStateHandle,
    private val login: String,
    protected val enterCodeData: EnterCodeData,
    source: String?,
    private val resources: ResourceProvider,
    private val timeProvider: TimeProvider,
    private val phoneNumberUtil: PhoneNumberUtil,
) : BaseAuthViewModelImpl(source),
    CodeViewModel {
    /**
     * Holds the current countdown subscription. Each startTimer call replaces it, and it is
     * disposed when the countdown ends or entry is locked.
     */
    private var timerObserver: Disposable? = null

    /** Start common block **/
    override val codeHint: MutableLiveData<CharSequence> =
        MutableLiveData(
            enterCodeData.sentLogins?.firstOrNull()?.let { firstData ->
                val contactData = SpannableStringBuilder(resources.getString(R.string.auth_enter_code_sent_to))
                // The hint reads: the sent-to text, the first login's type hint, a line break,
                // then the formatted first login in the medium font. With a second sent login it
                // continues with the additional text, that login's type hint, the login itself in
                // the medium font and the closing text. A null or empty sentLogins gives an empty
                // hint.
                contactData.append(" ${getLoginTypeHint(firstData.type)}\n")
                // The start and end offsets bracket only the login value, so the typeface span
                // covers just that text.
                val defaultLoginHintStart = contactData.length
                contactData.append(formatLoginValue(firstData))
                val defaultLoginHintEnd = contactData.length
                val fontFamily = resources.getString(R.string.font_family_medium)
                val typeface =
                    Typeface.create(fontFamily, Typeface.NORMAL)
                contactData.setSpan(
                    CustomTypefaceSpan(
                        family = fontFamily,
                        newTypeface = typeface,
                    ),
                    defaultLoginHintStart,
                    defaultLoginHintEnd,
                    Spanned.SPAN_MARK_MARK,
                )
                // Only the second entry is used, and any entries after it are not shown.
                val additionalData = enterCodeData.sentLogins.getOrNull(1)
                if (additionalData != null) {
                    contactData.append(" ")
                    contactData.append(resources.getString(R.string.auth_enter_code_sent_additional))
                    contactData.append(" ")
                    contactData.append(getLoginTypeHint(additionalData.type)).append(" ")
                    val additionalLoginHintStart = contactData.length
                    contactData.append(formatLoginValue(additionalData))
                    val additionalLoginHintEnd = contactData.length
                    val additionalFontFamily = resources.getString(R.string.font_family_medium)
                    contactData.setSpan(
                        CustomTypefaceSpan(
                            family = additionalFontFamily,
                            newTypeface = Typeface.create(additionalFontFamily, Typeface.NORMAL),
                        ),
                        additionalLoginHintStart,
                        additionalLoginHintEnd,
                        Spanned.SPAN_MARK_MARK,
                    )
                    contactData.append(resources.getString(R.string.auth_enter_code_sent_end))
                }
                contactData
            } ?: String(),
        )
    override val codeState: MutableLiveData<CodeState> = MutableLiveData(CodeState.Cleared)
    override val timerState: MutableLiveData<AuthCodeResult> = MutableLiveData()
    override val closeEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    /**
     * Zero means no countdown was saved, so init skips the elapsed-time correction.
     */
    private var timerStartMillis = savedStateHandle.get<Long>(STATE_HANDLE_TIMER_START) ?: 0L

    init {
        val pauseDuration =
            savedStateHandle.get<Int>(STATE_HANDLE_TIMER_PAUSE_TIME) ?: enterCodeData.pauseUntilNextAttempt
        // Вычитаем время, прошедшее с момента запуска сохранённого таймера
        val diff =
            if (timerStartMillis != 0L && timeProvider.clock.getTimeMillis() != timerStartMillis) {
                // Example: a saved 60-second pause that started 15 000 ms ago gives diff 15 and
                // startTimer(45). If the pause has already elapsed, the argument is zero or
                // negative and the timer goes straight to Initial.
                TimeUnit.MILLISECONDS.toSeconds(timeProvider.clock.getTimeMillis() - timerStartMillis)
            } else {
                0L
            }
        // startTimer saves the reduced length and a new start time, so a later restore subtracts
        // only the time elapsed after this point.
        startTimer(pauseDuration - diff.toInt())
    }

    override fun onCloseClicked() {
        closeEvent.setValue(Unit)
    }

    override fun onCodeEntered(code: String) {
        // Codes of any other length are ignored, so verification fires only once the fourth
        // character is entered.
        if (code.length == 4) {
            verifyCode(code)
        }
    }

    override fun onResendClick() {
        isLoading.setValue(true)
        // Resends to enterCodeData.login, not to the constructor's login. onCodeResent runs when
        // the request is subscribed, before any reply arrives. On success, the emitted seconds
        // restart the countdown.
        disposables += sendCode(enterCodeData.login)
            .doOnSubscribe { onCodeResent() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    isLoading.setValue(false)
                    val apiErrorResponse = ApiErrorParser.parse(throwable)
                    if (apiErrorResponse != null) {
                        // A parsed API error is published and then handed to the subclass. Other
                        // failures show the captcha text for a CaptchaVerifyException and a
                        // generic error otherwise.
                        apiErrorEvent.postValue(apiErrorResponse)
                        handleApiError(apiErrorResponse)
                    } else {
                        if (throwable is CaptchaVerifyException) {
                            errorMessageEvent.postValue(R.string.az_error_captcha_text)
                        } else {
                            errorMessageEvent.postValue(R.string.common_error)
                        }
                    }
                },
                onSuccess = {
                    isLoading.setValue(false)
                    startTimer(it)
                },
            )
    }

    /** End common block **/

    abstract fun sendCode(login: String): Single<out Int>

    abstract fun verifyCode(code: String)

    abstract fun onCodeResent()

    abstract fun handleApiError(apiErrorResponse: ApiV4ErrorResponse)

    protected fun logCodeEvent(event: String) {
        // Uses the first PHONE entry and strips parentheses, whitespace and hyphens from it, so
        // "+7 (900) 123-45-67" becomes "+79001234567". Without a phone entry, only params are
        // logged.
        val data = enterCodeData.sentLogins?.firstOrNull { it.type == TypeLogin.PHONE }
        val logData =
            data?.login?.let { phone ->
                mapOf("raw_phone_num" to phone.replace("[()\\s-]".toRegex(), ""))
            } ?: mapOf()
        // In the merged map, params wins on a key clash, because Map.plus keeps the right-hand
        // value.
        analyticsTracker.logEvent(login, event, logData + params)
        analyticsTracker.logEvent(login, event, params)
    }

    protected fun showCodeError(
        errorText: String,
        isEntryLocked: Boolean,
    ) {
        codeState.setValue(CodeState.Error(errorText, isEntryLocked))
        // A locked entry stops the countdown and moves the timer to Finished. The error state then
        // stays, because the delayed reset below clears codeState only for unlocked errors.
        if (isEntryLocked) {
            timerObserver?.dispose()
            timerState.setValue(AuthCodeResult.Finished.INSTANCE)
        }
        // After CODE_STATE_RESET_DELAY (700 ms), an unlocked error returns codeState to Cleared.
        disposables += Observable
            .timer(CODE_STATE_RESET_DELAY, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (!isEntryLocked) codeState.setValue(CodeState.Cleared) }
    }

    protected fun startTimer(seconds: Int) {
        // Lengths of zero or less skip the countdown and set Initial without touching the saved
        // state.
        if (seconds <= 0) {
            timerState.setValue(AuthCodeResult.Initial.INSTANCE)
        } else {
            savedStateHandle.set(STATE_HANDLE_TIMER_PAUSE_TIME, seconds)
            timerStartMillis = timeProvider.clock.getTimeMillis()
            savedStateHandle.set(STATE_HANDLE_TIMER_START, timerStartMillis)
            // CompositeDisposable.remove also disposes, so the previous countdown stops before the
            // new one starts.
            timerObserver?.let { disposables.remove(it) }
            timerState.setValue(AuthCodeResult.Failed(seconds))
            // The interval first ticks after one second with value 0. For seconds = 3 it sets
            // Failed(3) at once, then Failed(2), Failed(1) and Failed(0) on ticks 0 to 2. On tick
            // 3 the subscription disposes itself and sets Initial.
            timerObserver =
                Observable
                    .interval(TIMER_DELAY, TIMER_DELAY, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { timerVal ->
                        val result =
                            if (timerVal < seconds) {
                                AuthCodeResult.Failed(seconds - timerVal.toInt() - 1)
                            } else {
                                timerObserver?.dispose()
                                AuthCodeResult.Initial.INSTANCE
                            }
                        timerState.setValue(result)
                    }
                    .also { disposables.add(it) }
        }
    }

    /**
     * A phone is formatted with PhoneNumberUtil, and the raw login is used when formatting returns
     * null. An email is shown unchanged.
     */
    protected fun formatLoginValue(data: SentLoginEntity): String {
        return when (data.type) {
            TypeLogin.PHONE -> {
                formatRegularPhone(phoneNumberUtil, data.login) ?: data.login
            }
            TypeLogin.EMAIL -> data.login
        }
    }

    companion object {
        /**
         * These are the keys under which startTimer saves the countdown start time and length for
         * init to restore.
         */
        private const val STATE_HANDLE_TIMER_START = "timer_start_state_handle"
        private const val STATE_HANDLE_TIMER_PAUSE_TIME = "timer_pause_time_state_handle"
        /**
         * TIMER_DELAY is both the first delay and the tick period, in seconds.
         * CODE_STATE_RESET_DELAY is in milliseconds.
         */
        private const val TIMER_DELAY = 1L
        private const val CODE_STATE_RESET_DELAY = 700L
    }

    /**
     * Maps the login type to the phrase naming where the code went, which codeHint places before
     * each login.
     */
    private fun getLoginTypeHint(login: TypeLogin): String =
        when (login) {
            TypeLogin.PHONE -> resources.getString(R.string.auth_enter_code_to_phone)
            TypeLogin.EMAIL -> resources.getString(R.string.auth_enter_code_to_email)
        }
}
