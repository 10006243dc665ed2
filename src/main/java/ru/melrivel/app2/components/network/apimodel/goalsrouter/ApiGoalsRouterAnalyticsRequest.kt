package ru.melrivel.app2.components.network.apimodel.goalsrouter

import com.google.gson.annotations.SerializedName as b_2

/**
 * Envelope for one analytics event; the event's detail goes in params.
 */
class ApiGoalsRouterAnalyticsRequest(
    @field:b_2("event_id") val eventId: String?,
    @field:b_2("date_time") val dateTime: Long?,
    @field:b_2("params") val params: ApiAnalyticsParams?
)
