package ru.melrivel.app2.components.network.apimodel.v4.resume.response.reject

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Reject request: the same "response_ids" list plus one message string shared by every id in it.
 */
data class ApiV4ResponseRejectRequest(
    @field:JsonName("response_ids")
    val responseIds: List<Int>,
    @field:JsonName("message")
    val message: String,
)
