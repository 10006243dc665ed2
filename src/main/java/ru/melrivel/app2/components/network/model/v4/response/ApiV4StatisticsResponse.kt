/*
 * Gson model holding counts of new responses and new views, read from snake_case JSON keys.
 */
package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4StatisticsResponse(
    @SerializedName("new_responses_count") val newResponsesCount: Int,
    @SerializedName("new_views_count") val newViewsCount: Int
)
