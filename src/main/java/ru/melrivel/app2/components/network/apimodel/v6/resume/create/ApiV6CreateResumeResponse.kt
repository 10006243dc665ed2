/*
 * Carries the reply to a resume creation request.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume.create

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null and have no default values.
 */
data class ApiV6CreateResumeResponse(
    @SerializedName("is_succeed")
    val isSucceed: Boolean,

    @SerializedName("resume_id")
    val resumeId: Int,
)
