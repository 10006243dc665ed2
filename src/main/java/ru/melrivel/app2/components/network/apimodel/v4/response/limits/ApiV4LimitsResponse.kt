package ru.melrivel.app2.components.network.apimodel.v4.response.limits

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each limit kind is nullable, so callers must handle a response that omits resume, skill or
 * career_assistants.
 */
data class ApiV4LimitsResponse(
    @JsonName("resume") val resume: ApiV4Limit?,
    @JsonName("skill") val skill: ApiV4Limit?,
    @JsonName("career_assistants") val careerAssistants: ApiV4Limit?
)
