/*
 * Gson model of one resume's settings: responses per day and the number of send days.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseSetting(
    @SerializedName("responses_per_day_count")
    val responsesPerDayCount: Int,
    @SerializedName("send_days_count")
    val sendDaysCount: Int,
    @SerializedName("resume_id")
    val resumeId: Int,
)
