package ru.melrivel.app2.features.resume.wizard.presentation.step3

import androidx.annotation.StringRes
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * The step's analytics in category/action form: the category is sent as the screen id and the
 * action as the event code; null parameter values are left out, since the trackers take none.
 */
internal class WizardResumeStep3AnalyticsSender(private val tracker: AnalyticWrapper) {

    fun sendEvent(eventCategory: String, eventAction: String, params: Map<String, Any?> = emptyMap()) {
        tracker.logEvent(eventCategory, eventAction, params.withoutNullValues())
    }

    fun eventAppsFlyerTrack(eventName: String, params: Map<String, Any?> = emptyMap()) {
        tracker.logAppsFlyerEvent(eventName, params.withoutNullValues())
    }

    private fun Map<String, Any?>.withoutNullValues(): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        for ((key, value) in this) {
            if (value != null) result[key] = value
        }
        return result
    }
}

/** The view model's tracker behind the category/action calls of the step. */
internal val BaseViewModelImpl.analyticsSender: WizardResumeStep3AnalyticsSender
    get() = WizardResumeStep3AnalyticsSender(analyticsTracker)

/** API errors go to the base model's v4 error event, which the screen shows. */
internal val BaseViewModelImpl.apiError: SingleLiveEvent<ApiV4ErrorResponse>
    get() = errorDataEvents

/** Shows the message [res] through the base model's error message event. */
internal fun SingleLiveEvent<Int>.show(@StringRes res: Int) {
    value = res
}
