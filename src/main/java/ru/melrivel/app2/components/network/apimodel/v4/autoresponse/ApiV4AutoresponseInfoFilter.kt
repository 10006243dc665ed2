/*
 * Gson filter listing resume ids, serialized as the JSON array resume_ids.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseInfoFilter(
    @SerializedName("resume_ids")
    val resumeIds: List<Int>
)
