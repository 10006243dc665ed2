/*
 * Gson model pairing a resume id with its ApiV4LanvoRoField entries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.motivation.response

import com.google.gson.annotations.SerializedName

/**
 * fields is nullable, so callers must handle it being absent.
 */
data class ApiV4LanvoRoResponse(
    @SerializedName("resume_id")
    val resumeId: Int,
    @SerializedName("fields")
    val fields: List<ApiV4LanvoRoField>?
)
