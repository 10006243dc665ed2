/*
 * Base view model that adds resume_id and source, when they are set, to every event sent through
 * trackEventWithParams.
 */
package app.viewmodel

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseAnalyticsViewModel(
    private val analyticScreenName: String,
    protected val resumeId: Int?,
    private val source: String?
) : BaseViewModelImpl() {

    fun trackEventWithParams(eventName: String, params: Map<String, Any> = emptyMap()) {
        val resumeParams = if (resumeId != null) mapOf("resume_id" to resumeId) else emptyMap()
        val sourceParams = if (source != null) mapOf("source" to source) else emptyMap()
        // Later maps win on duplicate keys, so params holding source "x" with source "y" set here
        // gives "y".
        val additionalParams = params + resumeParams + sourceParams
        trackEvent(eventName, analyticScreenName, additionalParams)
    }
}
