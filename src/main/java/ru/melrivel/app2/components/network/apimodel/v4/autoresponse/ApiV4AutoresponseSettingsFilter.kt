/*
 * Gson filter by resume ids plus an optional typeEnabled string, which may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseSettingsFilter(
    @SerializedName("resume_ids")
    val resumeIds: List<Int>,
    @SerializedName("type_enabled")
    val typeEnabled: String?
)
