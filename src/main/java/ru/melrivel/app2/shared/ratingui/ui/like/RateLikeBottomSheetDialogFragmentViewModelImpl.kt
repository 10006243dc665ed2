/*
 * Backs the like/dislike bottom sheet: on creation it logs a show event and runs the pop-up-shown
 * use case, and each tap logs a click with like set to yes or no. After the tap's work it posts
 * dismissEvent so the fragment closes. rateRepository and rateSender are the same
 * SetWasRatedUseCase type under two import aliases, so both paths invoke the same use case.
 */
package ru.melrivel.app2.shared.ratingui.ui.like

import ru.melrivel.app2.shared.ratingui.ui.like.RateLikeBottomSheetDialogFragmentViewModel
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetWasRatedUseCase as RateDislikedUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetWasRatedUseCase as RateLikedUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetRatingPopUpWasShownUseCase
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import app.support.SupportEmailSender

class RateLikeBottomSheetDialogFragmentViewModelImpl(
    dependency: SetRatingPopUpWasShownUseCase,
    private val rateRepository: RateLikedUseCase,
    private val dismissStorage: SupportEmailSender,
    private val rateSender: RateDislikedUseCase
) : BaseViewModelImpl(),
    RateLikeBottomSheetDialogFragmentViewModel {

    private val likeEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * likeEvent is exposed as showFeedback but nothing here ever sets it.
     */
    override fun getShowFeedback(): SingleLiveEvent<Unit> = likeEvent
    private val dismissEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    override fun getDismiss(): SingleLiveEvent<Unit> = dismissEvent

    init {
        // This init block runs once per view model instance, so the show event is logged once
        // rather than again each time the fragment's view is recreated.
        ioJob {
            analyticsTracker.logEvent(
                "RATE_ME",
                "RATEME-POPUP_SHOW_PAGE"
            )
            dependency()
        }
    }

    override fun onLikeClick() {
        analyticsTracker.logEvent(
            "RATE_ME",
            "RATEME-POPUP_CLICK_RATE",
            mapOf(
                "like" to "yes"
            )
        )
        // On a like, the use case runs on the calling thread, not inside ioJob as on the dislike
        // path.
        rateRepository()
        dismissEvent.value = Unit
    }

    override fun onDislikeClick() {
        analyticsTracker.logEvent(
            "RATE_ME",
            "RATEME-POPUP_CLICK_RATE",
            mapOf(
                "like" to "no"
            )
        )
        // The support email is requested before dismissing, while the dislike use case only starts
        // afterwards on an IO job.
        dismissStorage.sendSupportEmail()
        dismissEvent.value = Unit
        ioJob {
            rateSender()
        }
    }
}
