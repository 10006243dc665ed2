package ru.melrivel.app2.shared.ratingui.ui.like

import ru.melrivel.app2.shared.ratingui.ui.like.RateLikeBottomSheetDialogFragmentViewModel
import rateusecase.RateDislikedUseCase
import rateusecase.RateLikedUseCase
import rateusecase.RatePopupShownUseCase
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import app.support.SupportEmailSender

/**
 * Each button click logs the answer and posts dismissEvent, so the sheet closes after one answer.
 */
class RateLikeBottomSheetDialogFragmentViewModelImpl(
    dependency: RatePopupShownUseCase,
    private val rateRepository: RateLikedUseCase,
    private val dismissStorage: SupportEmailSender,
    private val rateSender: RateDislikedUseCase
) : BaseViewModelImpl(),
    RateLikeBottomSheetDialogFragmentViewModel {

    override val likeEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    override val dismissEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * The show event is logged and the popup marked shown once per view model, not per view
     * recreation.
     */
    init {
        ioJob {
            analyticsTracker.logEvent(
                "RATE_ME",
                "RATEME-POPUP_SHOW_PAGE"
            )
            dependency.repository.markPopupShown()
        }
    }

    override fun onLikeClick() {
        analyticsTracker.logEvent(
            eventName = "RATE_ME",
            eventAction = "RATEME-POPUP_CLICK_RATE",
            eventValue = mapOf(
                "like" to "yes"
            )
        )
        // Unlike the dislike path, this runs on the calling thread, before the dismiss is posted.
        rateRepository.repository.markLiked()
        dismissEvent.m(Unit)
    }

    override fun onDislikeClick() {
        analyticsTracker.logEvent(
            eventName = "RATE_ME",
            eventAction = "RATEME-POPUP_CLICK_RATE",
            eventValue = mapOf(
                "like" to "no"
            )
        )
        // The support email starts before dismissing; the disliked mark is stored afterwards in
        // the background, so it may finish after the sheet is closed.
        dismissStorage.sendSupportEmail()
        dismissEvent.m(Unit)
        ioJob {
            rateSender.repository.markDisliked()
        }
    }
}
