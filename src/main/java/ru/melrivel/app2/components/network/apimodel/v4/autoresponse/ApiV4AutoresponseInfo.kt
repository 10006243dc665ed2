/*
 * Gson row keyed by resume id; leftDays and createdAt are nullable, and typeEnabled stays a raw
 * string.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseInfo(
    @SerializedName("resume_id")
    val resumeId: Int,
    @SerializedName("left_days")
    val leftDays: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("type_enabled")
    val typeEnabled: String
)
