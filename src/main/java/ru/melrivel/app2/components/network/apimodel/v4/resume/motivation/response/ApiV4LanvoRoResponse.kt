package ru.melrivel.app2.components.network.apimodel.v4.resume.motivation.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Motivation fields for one resume; fields may be null, not just empty.
 */
data class ApiV4LanvoRoResponse(
    @b_2("resume_id")
    val resumeId: Int,
    @b_2("fields")
    val fields: List<ApiV4LanvoRoField>?
)
