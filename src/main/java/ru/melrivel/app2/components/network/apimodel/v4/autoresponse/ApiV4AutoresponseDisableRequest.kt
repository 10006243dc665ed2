/*
 * Gson body holding one resume id, sent as JSON key resume_id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseDisableRequest(
    @SerializedName("resume_id")
    val resumeId: Int,
)
