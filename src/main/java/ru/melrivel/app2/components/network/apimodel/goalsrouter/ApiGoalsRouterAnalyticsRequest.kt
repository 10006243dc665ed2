/*
 * Wraps one analytics event for Gson: its id, time value and ApiAnalyticsParams, each nullable and
 * sent under its annotated JSON key.
 */
package ru.melrivel.app2.components.network.apimodel.goalsrouter

import com.google.gson.annotations.SerializedName

class ApiGoalsRouterAnalyticsRequest(
    @field:SerializedName("event_id") val eventId: String?,
    @field:SerializedName("date_time") val dateTime: Long?,
    @field:SerializedName("params") val params: ApiAnalyticsParams?
)
