/*
 * Gson model of default auto-response settings, held as four integer counts and intervals.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

 /**
  * These are non-null Ints, but Gson skips the constructor, so a missing key yields 0 rather than
  * an error.
  */
 data class ApiV4AutoresponseDefaultSetting(
    @SerializedName("responses_per_day_count")
    val responsesPerDayCount: Int,
    @SerializedName("send_days_count")
    val sendDaysCount: Int,
    @SerializedName("limit_per_day")
    val limitPerDay: Int,
    @SerializedName("unsuccessful_repeat_interval")
    val unsuccessfulRepeatInterval: Int,
)
