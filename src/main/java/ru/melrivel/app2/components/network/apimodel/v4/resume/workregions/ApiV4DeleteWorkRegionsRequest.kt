/*
 * Carries a resume id and a list of ApiV4Region values, which Gson maps to the JSON keys
 * "resume_id" and "regions".
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.workregions

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

data class ApiV4DeleteWorkRegionsRequest(
    @SerializedName("resume_id")
    val resumeId: Int,
    @SerializedName("regions")
    val regions: List<ApiV4Region>
)
