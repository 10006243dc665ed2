package ru.melrivel.app2.features.resume.wizard.presentation.step2

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * The main data step's analytics in topic/event form: the topic is sent as the screen id and the
 * event as the event code.
 */
internal class WizardResumeStep2Analytics(private val tracker: AnalyticWrapper) {
    fun logEvent(topic: String, event: String, additionalParams: Map<String, Any> = emptyMap()) {
        tracker.logEvent(topic, event, additionalParams)
    }
}

internal val BaseViewModelImpl.analytics: WizardResumeStep2Analytics
    get() = WizardResumeStep2Analytics(analyticsTracker)

/** API errors with a global message go to the base model's v4 error event. */
internal val BaseViewModelImpl.apiErrorEvent: SingleLiveEvent<ApiV4ErrorResponse>
    get() = errorDataEvents

/** Messages by string resource go to the base model's message event. */
internal val BaseViewModelImpl.errorMessageEvent: SingleLiveEvent<Int>
    get() = errorMessageEvents

/**
 * A citizenship whose holders need a work permit: the step then asks whether the user has one.
 */
internal val DataDictionaryCountry.isHasPermission: Boolean
    get() = isPermissionRequired
