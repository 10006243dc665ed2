/*
 * Gson-mapped result in which response_id and resume_id are nullable, so callers must handle their
 * absence, unlike is_succeed.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.response.create

import com.google.gson.annotations.SerializedName

data class ApiV4ResponseCreateResponse(
    @SerializedName("response_id") val responseId: Int?,
    @SerializedName("resume_id") val resumeId: Int?,
    @SerializedName("is_succeed") val isSucceed: Boolean,
)
