/*
 * Drives the inline rating prompt. showRating exposes a use case's stream as LiveData, subscribed
 * on the io scheduler with errors mapped to false. onRatingClick routes a chosen rating to one of
 * three one-shot events and sends analytics tagged with source. All four exposed holders are
 * created lazily on first access.
 */
package ru.melrivel.app2.shared.ratingui.ui.inline

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.ratingui.domain.usecase.RatingInlineShowUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SendRatingAnalyticUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetWasRatedUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

class RatingInlineViewModelImpl(
    override val source: String,
    private val isInlineRatePopupMustShow: Boolean,
    private val setWasRatedUseCase: SetWasRatedUseCase,
    private val ratingInlineShow: RatingInlineShowUseCase,
    private val sendRatingAnalytic: SendRatingAnalyticUseCase,
) : ViewModel(), RatingInlineViewModel {

    /**
     * Built on first read. onErrorReturn turns any upstream error into a final false, so observers
     * receive false instead of an error, and the stream ends there.
     */
    override val showRating: LiveData<Boolean>
            by lazy {
                ratingInlineShow()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .onErrorReturn { false }
                    .subscribeOn(Schedulers.io())
                    .toLiveData()
            }

    override val showRatingFeedback: SingleLiveEvent<Int>
            by lazy { SingleLiveEvent() }

    override val showRatingMarket: SingleLiveEvent<Unit>
            by lazy { SingleLiveEvent() }

    override val showRatingMarketPopup: SingleLiveEvent<Int>
            by lazy { SingleLiveEvent() }

    override fun onRatingClick(rating: Int) {
        // Ratings of zero or below are dropped before any analytics event is sent.
        if (rating <= 0) {
            return
        }
        sendEvent("RATEME-POPUP_CLICK_RATE", mapOf("rating" to rating))
        // MIN_RATING_TO_MARKET is 4, so a rating of 4 or more takes the market route, while a 3 is
        // posted to showRatingFeedback.
        if (rating >= MIN_RATING_TO_MARKET) {
            when {
                // In this class only the direct market branch calls setWasRatedUseCase. The popup
                // branch just posts the rating.
                isInlineRatePopupMustShow -> showRatingMarketPopup.value = rating
                else -> {
                    showRatingMarket.call()
                    setWasRatedUseCase()
                }
            }
        } else {
            showRatingFeedback.value = rating
        }
    }

    override fun onShowRating() {
        sendEvent("RATEME-POPUP_SHOW_PAGE")
    }

    /**
     * eventParams defaults to null, so the show-page event carries no parameters.
     */
    private fun sendEvent(
        name: String,
        eventParams: Map<String, Any>? = null,
    ) {
        sendRatingAnalytic(source, name, eventParams)
    }

    companion object {
        private const val MIN_RATING_TO_MARKET = 4
    }
}
