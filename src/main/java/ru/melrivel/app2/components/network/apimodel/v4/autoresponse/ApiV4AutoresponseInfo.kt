package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * leftDays and createdAt may be null, while resumeId and typeEnabled are always present.
 */
data class ApiV4AutoresponseInfo(
    @b_2("resume_id")
    val resumeId: Int,
    @b_2("left_days")
    val leftDays: Int?,
    @b_2("created_at")
    val createdAt: String?,
    @b_2("type_enabled")
    val typeEnabled: String
)
