package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Per-resume limits: how many responses each day and for how many days.
 */
data class ApiV4AutoresponseSetting(
    @b_2("responses_per_day_count")
    val responsesPerDayCount: Int,
    @b_2("send_days_count")
    val sendDaysCount: Int,
    @b_2("resume_id")
    val resumeId: Int,
)
