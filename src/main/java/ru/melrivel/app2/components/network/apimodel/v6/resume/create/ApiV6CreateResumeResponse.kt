package ru.melrivel.app2.components.network.apimodel.v6.resume.create

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null and have no defaults, so both must be present when this response is
 * built.
 */
data class ApiV6CreateResumeResponse(
    @b_2("is_succeed")
    val isSucceed: Boolean,

    @b_2("resume_id")
    val resumeId: Int,
)
