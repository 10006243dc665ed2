/*
 * Gson-serialized request body listing the response IDs to reject, together with a message string
 * sent alongside them.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.response.reject

import com.google.gson.annotations.SerializedName

data class ApiV4ResponseRejectRequest(
    @field:SerializedName("response_ids")
    val responseIds: List<Int>,
    @field:SerializedName("message")
    val message: String,
)
