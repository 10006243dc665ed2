package ru.melrivel.app2.features.resume.wizard.presentation.step1

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * The contact step's analytics in topic/action form: the topic is sent as the screen id and the
 * action as the event code; null parameter values are left out, since the trackers take none.
 */
internal class WizardResumeStep1Analytics(private val tracker: AnalyticWrapper) {

    fun track(topic: String, action: String, params: Map<String, Any?> = emptyMap()) {
        val values = LinkedHashMap<String, Any>()
        for ((key, value) in params) {
            if (value != null) values[key] = value
        }
        tracker.logEvent(topic, action, values)
    }
}

internal val BaseViewModelImpl.analytics: WizardResumeStep1Analytics
    get() = WizardResumeStep1Analytics(analyticsTracker)

/** The base model's loading flag, which the screen shows as progress. */
internal val BaseViewModelImpl.loading: MutableLiveData<Boolean>
    get() = loadingLiveData

/** API errors with a global message go to the base model's v4 error event. */
internal val BaseViewModelImpl.globalError: SingleLiveEvent<ApiV4ErrorResponse>
    get() = errorDataEvents

/**
 * A new container for one request's subscriptions; it is disposed with the view model, or
 * earlier by its owner.
 */
internal fun BaseViewModelImpl.createDisposable(): CompositeDisposable {
    val container = CompositeDisposable()
    compositeDisposable.add(container)
    return container
}
