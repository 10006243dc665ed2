/*
 * Groups the resume, skill and career_assistants quotas as ApiV4Limit values; each is nullable, so
 * a response without one of these keys leaves that quota null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.limits

import com.google.gson.annotations.SerializedName

data class ApiV4LimitsResponse(
    @SerializedName("resume") val resume: ApiV4Limit?,
    @SerializedName("skill") val skill: ApiV4Limit?,
    @SerializedName("career_assistants") val careerAssistants: ApiV4Limit?
)
