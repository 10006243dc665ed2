/*
 * Declares the analytics entry points, whose defaults route a single key through the list overload
 * and report a created resume as a screen event.
 */
package ru.melrivel.app2.shared.analytics

import ru.melrivel.app2.shared.analytics.ablanalytics.EventsABTest

interface AnalyticWrapper {
    /**
     * Wraps the one key in a one-item list and passes the other arguments through unchanged.
     */
    fun logEvent(analyticKey: String, screenId: String, eventCode: String, params: Map<String, Any> = emptyMap()) {
        logEvent(listOf(analyticKey), screenId, eventCode, params)
    }
    fun logEvent(screenId: String, eventCode: String, params: Map<String, Any> = emptyMap())
    fun logEvent(analyticKey: List<String>, screenId: String, eventCode: String, params: Map<String, Any> = emptyMap())
    fun logAppsFlyerEvent(eventCode: String, params: Map<String, Any> = emptyMap())
    fun logEventFirebaseYandex(eventCode: String, params: Map<String, Any> = emptyMap())
    fun logGoalsRouterEvent(eventCode: String, params: Map<String, Any> = emptyMap())
    /**
     * Logs a resume the server has just created, with its id.
     */
    fun logSuccessCreateResume(screenId: String, resumeId: Int) {
        // The id goes into the params under resume_id, so a resumeId of 42 gives {resume_id=42}.
        logEvent(screenId, EventsABTest.CREATE_RESUME_FORM_SUCCESS_CREATE_RESUME, mapOf("resume_id" to resumeId))
    }
    fun readyAnalytic()
}
