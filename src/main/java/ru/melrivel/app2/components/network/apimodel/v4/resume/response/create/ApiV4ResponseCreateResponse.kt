package ru.melrivel.app2.components.network.apimodel.v4.resume.response.create

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both ids are nullable, so callers must handle null even when isSucceed is true.
 */
data class ApiV4ResponseCreateResponse(
    @b_2("response_id") val responseId: Int?,
    @b_2("resume_id") val resumeId: Int?,
    @b_2("is_succeed") val isSucceed: Boolean,
)
