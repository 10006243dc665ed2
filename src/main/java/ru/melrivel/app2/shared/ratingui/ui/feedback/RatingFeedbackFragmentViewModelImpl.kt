/*
 * Sends a rating with the typed comment through the repository and reports analytics for the page
 * show, the first form click, a successful send and a dismiss. The text and the sending flag are
 * held in LiveData that the fragment reads. A send reads the current text and raises the sending
 * flag. It runs on an IO thread and handles its result on the main thread. Either result lowers
 * the flag, fires the one-shot completion and runs the sender scenario. Subscriptions go into
 * disposables, which are cleared in onCleared.
 */
package ru.melrivel.app2.shared.ratingui.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.ratingui.domain.usecase.SendRatingAnalyticUseCase
import ru.melrivel.app2.shared.ratingui.domain.repository.FeedbackRepository
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.ratingui.domain.scenarios.FeedbackSendedScenario

class RatingFeedbackFragmentViewModelImpl(
    private val source: String,
    private val rating: Int,
    private val repository: FeedbackRepository,
    private val analytics: SendRatingAnalyticUseCase,
    private val sender: FeedbackSendedScenario
) : BaseViewModelImpl(), RatingFeedbackFragmentViewModel {

    init {
        // Logged once, when the view model is created, not on each view recreation.
        analytics(source,"RATEME-COMMENT_SHOW_PAGE", null)
    }

    val isSending = MutableLiveData(false)
    val messageText = MutableLiveData<String>()

    /**
     * Completion is the showError event, so hide() is what the fragment sees as the close signal.
     */
    override fun getComplete(): SingleLiveEvent<Unit> = showError

    override fun onSendClick() {
        // If nothing has been typed yet, an empty message is sent.
        val comment = messageText.value ?: ""
        isSending.value = true
        // For example, a rating of 4 with the text "ok" sends {"rating" = "4", "message" = "ok"}.
        // Only the success branch logs the sent event, with the text captured at the click.
        repository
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
                        sender()
                    }
                },
                onComplete = {
                    analytics(
                        source,
                        "RATEME-COMMENT_CLICK_SENT",
                        mapOf("text" to comment)
                    )
                    isSending.value = false
                    hide()
                    ioJob {
                        // Runs in both branches, so the scenario follows every send attempt.
                        sender()
                    }
                }
            ).addTo(disposables)
    }

    override fun getMessage(): LiveData<String> = messageText

    override fun onMessageChange(token: String?) {
        messageText.value = token
    }

    override fun onCloseClick() {
        analytics(source,"RATEME-COMMENT_CLICK_DISMISS", null)
    }

    private val showError: SingleLiveEvent<Unit> = SingleLiveEvent()

    private fun hide() {
        // The Unit event carries no data, so setting null is enough to notify observers.
        showError.value = null
    }

    // The form click is tracked only once per screen
    private var trackReload: Boolean = false

    override fun onInputClick() {
        // The flag belongs to the view model, so a recreated view does not log the form click
        // again.
        if (trackReload.not()) {
            trackReload = true
            analytics(source,"RATEME-COMMENT_CLICK_FORM", null)
        }
    }

    /**
     * Returns the mutable flag itself, so the caller receives the same LiveData that onSendClick
     * updates.
     */
    override fun getLoading(): MutableLiveData<Boolean> = isSending

    override fun onCleared() {
        super.onCleared()
        // Clears this view model's own subscriptions.
        disposables.clear()
    }
}
