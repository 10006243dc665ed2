package ru.melrivel.app2.shared.ratingui.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.captcha.view.CaptchaViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import rating.RatingAnalytics
import rating.RatingRepository
import rating.RatingUseCase
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import sending.RatingSender

class RatingFeedbackFragmentViewModelImpl(
    private val source: String,
    private val rating: Int,
    private val repository: RatingRepository,
    private val useCase: RatingUseCase,
    private val analytics: RatingAnalytics,
    private val sender: RatingSender
) : BaseViewModelImpl(), CaptchaViewModel {

    init {
        // Tracked once for each view model instance, so a configuration change does not record the
        // page again.
        analytics.trackEvent(source,"RATEME-COMMENT_SHOW_PAGE", null)
    }

    val isSending = MutableLiveData(false)
    val messageText = MutableLiveData<String>()

    override fun getErrorEvents(): SingleLiveEvent<Unit> = showError

    override fun onSendClick() {
        // A missing comment is sent as an empty message and is not rejected.
        val comment = messageText.value ?: ""
        isSending.value = true
        repository.api
            .send(
                mapOf(
                    "rating" to rating.toString(),
                    "message" to comment
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    isSending.value = false
                    hide()
                    ioJob {
                        // The sending state is set before the send, so the sender runs with it
                        // already set.
                        sender.setSendingState(true)
                        sender.sendSuspend()
                    }
                },
                onComplete = {
                    analytics.trackEvent(
                        source,
                        "RATEME-COMMENT_CLICK_SENT",
                        mapOf("text" to comment)
                    )
                    isSending.value = false
                    hide()
                    ioJob {
                        sender.setSendingState(true)
                        sender.sendSuspend()
                    }
                }
            ).addTo(disposables)
    }

    override fun getToken(): LiveData<String> = messageText

    override fun submitToken(token: String) {
        messageText.value = token
    }

    override fun onError() {
        analytics.trackEvent(source,"RATEME-COMMENT_CLICK_DISMISS", null)
    }

    private val showError: SingleLiveEvent<Unit> = SingleLiveEvent()

    private fun hide() {
        // The value is only a signal; observers react to the emission and ignore the null.
        showError.value = null
    }

    // The form click is tracked only once per screen
    private var trackReload: Boolean = false

    override fun reload() {
        if (trackReload.not()) {
            trackReload = true
            analytics.trackEvent(source,"RATEME-COMMENT_CLICK_FORM", null)
        }
    }

    override fun getLoadingState(): MutableLiveData<Boolean> = isSending

    override fun onCleared() {
        super.onCleared()
        // Clears the shared use case subscriptions as well as this view model's own.
        useCase.disposables.clear()
        disposables.clear()
    }
}
