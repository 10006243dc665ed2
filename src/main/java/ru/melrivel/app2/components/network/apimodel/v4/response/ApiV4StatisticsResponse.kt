/*
 * Holds three non-nullable counters read from snake_case JSON keys; the third property name drops
 * the key's "_count" suffix.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4StatisticsResponse(
    @SerializedName("new_responses_count") val newResponsesCount: Int,
    @SerializedName("new_views_count") val newViewsCount: Int,
    @SerializedName("subscriptions_with_new_vacancies_count") val subscriptionsWithNewVacancies: Int
)
