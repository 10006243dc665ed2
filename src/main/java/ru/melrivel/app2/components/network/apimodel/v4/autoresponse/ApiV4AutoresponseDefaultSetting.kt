package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

 /**
  * Unlike the other models, this class is public and its counts are non-null Ints.
  */
 data class ApiV4AutoresponseDefaultSetting(
    @b_2("responses_per_day_count")
    val responsesPerDayCount: Int,
    @b_2("send_days_count")
    val sendDaysCount: Int,
    @b_2("limit_per_day")
    val limitPerDay: Int,
    @b_2("unsuccessful_repeat_interval")
    val unsuccessfulRepeatInterval: Int,
)
