/*
 * Passes analytics events whose names contain no lowercase letters to the base tracker and also
 * sends them to the goals server. For each such event, logEvent hands it to the parent, builds a
 * request from its parameters and posts it from a background coroutine. Failures in that coroutine
 * go to AnalyticsExceptionHandler.
 */
package ru.melrivel.app2.shared.analytics

import app.analytics.AnalyticsExceptionHandler
import com.google.gson.Gson
import app.network.api.GoalsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.melrivel.app2.components.network.apimodel.goalsrouter.ApiGoalsRouterAnalyticsRequest
import app.analytics4.BaseAnalyticsTracker

class GoalsRouterAnalytics(
    contract: Map<String, List<String>>,
    private val eventApi: GoalsApi
) : BaseAnalyticsTracker(contract) {

    /** The log AnalyticsExceptionHandler writes failed sends to. */
    val errorLogger get() = logger

    private suspend fun sendEventsToServer(events: List<ApiGoalsRouterAnalyticsRequest>) {
        logger.w("Events empty ${events.isEmpty()}")
        if (events.isEmpty()) return
        logger.w("Send ${events.size} events")
        eventApi.sendGoalsEvents(events)
    }

    override fun logEvent(eventName: String, eventParams: LinkedHashMap<String, Any>) {
        // События, в названии которых есть строчные буквы, не отправляются
        if (eventName.none { it.isLowerCase() }) {
            super.logEvent(eventName, eventParams)
            val params = buildParams(eventName, eventParams)
            // Writing the parameter map to JSON and parsing it back fills the request's fields
            // from keys with matching names; Gson ignores keys that match no field.
            val goalsRouterRequest = Gson().fromJson(
                Gson().toJson(params),
                ApiGoalsRouterAnalyticsRequest::class.java
            )
            GlobalScope.launch(AnalyticsExceptionHandler(this) + Dispatchers.IO) {
                sendEventsToServer(listOf(goalsRouterRequest))
            }
        }
    }
}
