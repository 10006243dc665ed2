/*
 * Drives an email-confirmation banner from the wallet's email and confirmation flag, letting the
 * user request a confirmation email and later resend it. Wallet updates feed the confirmState
 * mediator, which is null whenever there is nothing to confirm. onConfirmClick calls the send use
 * case and rewrites confirmState from the returned date. getConfirmStateLiveData merges
 * confirmState with a per-list hide flag that onCloseBannerClick sets. Analytics events are sent
 * on close, click and first show.
 */
package ru.melrivel.app2.email.presentation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import confirmation.ConfirmEmailItemViewModel
import app.holders.WalletHolder
import app.network3.ApiErrorParser
import messages.AutoresponseMessageSource
import app.resources.ResourceProvider
import wrapper.TimeProvider
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.components.utils.timer.TimerCoroutine
import ru.melrivel.app2.shared.usecase.email.SendEmailConfirmationUseCase

class ConfirmEmailItemViewModelImpl(
    private val confirmUseCase: SendEmailConfirmationUseCase,
    private val messageNotifier: AutoresponseMessageSource,
    private val resourceProvider: ResourceProvider,
    private val timeProvider: TimeProvider,
    walletHolder: WalletHolder,
    private val analytics: AnalyticsTracker
) : ViewModel(), ConfirmEmailItemViewModel {

    private var email: String? = null
    private var timer: TimerCoroutine? = null

    /**
     * Hide flags per list key; the entry is shared, so closing the banner also hides it in any
     * merged LiveData already observing that key.
     */
    private val hideLiveDataMap = mutableMapOf<String, MutableLiveData<Boolean>>()

    /**
     * Null means no banner: there is no wallet, no email, or the email is confirmed, and in each
     * of these cases any pending timer is cancelled.
     */
    private val confirmState = MediatorLiveData<ConfirmState>().apply {
        addSource(walletHolder.source.getWalletLiveData()) {
            if (it == null) {
                timer?.job?.cancel()
                value = null
            } else {
                email = it.email
                if (email == null) {
                    timer?.job?.cancel()
                    value = null
                } else {
                    value = if (it.isConfirmed) {
                        timer?.job?.cancel()
                        null
                    } else {
                        // Keeps an existing state so that a repeated wallet emission does not
                        // reset a sent or resend state back to the default.
                        value ?: buildState()
                    }
                }
            }
        }
    }

    /**
     * Limits the show event to once per built LiveData; it is reset on every
     * getConfirmStateLiveData call.
     */
    private var lastScreen: ScreenEnum? = null

    override fun onCloseBannerClick() {
        ScreenEnum.SEARCH_RESULT.let { screenEnum ->
            when (screenEnum) {
                ScreenEnum.PROFILE -> "PROFILE-SETTINGS_CLOSE_BANNER-EMAIL_VERIFICATION"
                else -> "VACANCY-SEARCH-RESULTS_CLOSE_BANNER-EMAIL_VERIFICATION"
            }
        }.let { event ->
            analytics.sendEvent("SEARCH-RESULT_LIST", event)
        }
        // Creates the flag already hidden if no list has subscribed yet.
        hideLiveDataMap.getOrPut("SEARCH-RESULT_LIST") {
            MutableLiveData(true)
        }.value = true
    }

    override fun onConfirmClick() {
        ScreenEnum.SEARCH_RESULT.let { screenEnum ->
            when (screenEnum) {
                ScreenEnum.PROFILE -> "PROFILE-SETTINGS_CLICK_BANNER-EMAIL_VERIFICATION"
                else -> "VACANCY-SEARCH-RESULTS_CLICK_BANNER-EMAIL_VERIFICATION"
            }
        }.let { event ->
            analytics.sendEvent("SEARCH-RESULT_LIST", event)
        }

        // Shows the parsed global API error, or the no-internet text when parsing yields nothing.
        ioJobWithErrorHandler({
            val error = ApiErrorParser.parse(it)?.globalError ?: resourceProvider.getString(R.string.error_no_internet_verbose)
            messageNotifier.showMessage(error, MessageType.ERROR)
        }) {
            val date = confirmUseCase()
            uiJob {
                if (date == null) {
                    messageNotifier.showMessage(resourceProvider.getString(R.string.error_no_internet_verbose), MessageType.ERROR)
                } else {
                    // Milliseconds until the date the use case returned; a date 60000 ms ahead
                    // gives 60000 and hides the button, while 800 ms gives the resend button at
                    // once.
                    val waitTime = date.time - timeProvider.clock.currentTimeMillis()

                    // When the timer ends, the banner returns to the default text with the resend
                    // button.
                    timer = createTimer(waitTime) {
                        confirmState.value = buildState(canResend = true, isSent = false)
                    }

                    if (waitTime <= 1000) {
                        confirmState.value = buildState(canResend = true, isSent = false)
                    } else {
                        confirmState.value = buildState(canResend = true, isSent = true)
                    }
                }
            }
        }
    }

    override fun getConfirmStateLiveData(): MediatorLiveData<ConfirmState?> {
        lastScreen = null
        return MediatorLiveData<ConfirmState?>().also { items ->
            items.addSource(confirmState) { confirmState ->
                if (confirmState != null) {
                    val liveData = hideLiveDataMap.getOrPut("SEARCH-RESULT_LIST") {
                        MutableLiveData(false)
                    }

                    // MediatorLiveData rejects the same source re-added with a different observer,
                    // so the old link is removed before a new lambda is attached.
                    items.removeSource(liveData)
                    items.addSource(liveData) {
                        if (!it) {
                            if (lastScreen != ScreenEnum.SEARCH_RESULT) {
                                lastScreen = ScreenEnum.SEARCH_RESULT

                                ScreenEnum.SEARCH_RESULT.let { screen ->
                                    when (screen) {
                                        ScreenEnum.PROFILE -> "PROFILE-SETTINGS_SHOW_BANNER-EMAIL_VERIFICATION"
                                        else -> "VACANCY-SEARCH-RESULTS_SHOW_BANNER-EMAIL_VERIFICATION"
                                    }
                                }.let { event ->
                                    analytics.sendEvent("SEARCH-RESULT_LIST", event)
                                }
                            }
                        }

                        // A hidden banner emits null, otherwise the current state.
                        items.value = if (it) null else confirmState
                    }
                } else {
                    items.value = confirmState
                }
            }
        }
    }

    private fun createTimer(interval: Long, onEndTimer: () -> Unit) = TimerCoroutine(interval) { onEndTimer() }

    /**
     * isSent wins over canResend: (false, false) gives DEFAULT/DEFAULT, (true, false) gives
     * DEFAULT/RESEND, and isSent=true gives WAS_SEND/HIDE; the email is copied from the current
     * field.
     */
    private fun buildState(canResend: Boolean = false, isSent: Boolean = false) = ConfirmState(
        textState = if (isSent) ConfirmState.TextState.WAS_SEND else ConfirmState.TextState.DEFAULT,
        buttonState = if (isSent) ConfirmState.ButtonState.HIDE else if (canResend) ConfirmState.ButtonState.RESEND else ConfirmState.ButtonState.DEFAULT,
        email = email
    )
}
