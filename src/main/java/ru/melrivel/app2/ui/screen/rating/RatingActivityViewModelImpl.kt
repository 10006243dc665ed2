/*
 * Drives the rating screen's outcome: on creation an SM rating marks the survey as shown and logs
 * impression events. Success, cancel and error callbacks each log their own analytics event.
 * Success and cancel also fire complete, a one-shot event, while an error only logs.
 */
package ru.melrivel.app2.ui.screen.rating

import androidx.lifecycle.MutableLiveData

import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackFragment

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.dalmenix.SetNpsShownUseCase

class RatingActivityViewModelImpl(
    ratingType: RatingType,
    private val setNpsShownUseCase: SetNpsShownUseCase
) : BaseViewModelImpl(), RatingActivityViewModel {

    /**
     * The rating type is held as LiveData so observers can read the value passed in at
     * construction; nothing in this class changes it.
     */
    private val ratingType = MutableLiveData(ratingType)
    override fun getRatingType() = ratingType
    private val complete = SingleLiveEvent<Unit>()
    override fun getComplete() = complete

    init {
        // Only SM sets the shown flag and logs impressions; any other type starts with no side
        // effects.
        when (ratingType) {
            RatingType.SM -> {
                setNpsShownUseCase()
                analyticWrapper.logEventFirebaseYandex(FIREBASE_EVENT_NPS_GET)
                analyticWrapper.logEvent(SMFeedbackFragment.TAG, "NPS-SURVEY_SHOW_PAGE")
            }
            else -> {}
        }
    }

    override fun onSendRatingSuccess() {
        analyticWrapper.logEventFirebaseYandex(FIREBASE_EVENT_NPS_SEND)
        complete.call()
    }

    override fun onSendRatingCancel() {
        analyticWrapper.logEventFirebaseYandex(FIREBASE_EVENT_NPS_CLOSE)
        complete.call()
    }

    /**
     * Unlike success and cancel, this does not fire complete.
     */
    override fun onSendRatingError() {
        analyticWrapper.logEventFirebaseYandex(FIREBASE_EVENT_NPS_ERROR)
    }

    companion object {
        private const val FIREBASE_EVENT_NPS_SEND = "send_npsWindow"
        private const val FIREBASE_EVENT_NPS_CLOSE = "close_npsWindow"
        private const val FIREBASE_EVENT_NPS_ERROR = "error_npsWindow"
        private const val FIREBASE_EVENT_NPS_GET = "get_npsWindow"
    }
}
