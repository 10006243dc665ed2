package ru.melrivel.app2.components.network.apimodel.v4.resume.workregions

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

/**
 * Body for deleting work regions from one resume; each region is sent whole as an ApiV4Region, not
 * by id.
 */
data class ApiV4DeleteWorkRegionsRequest(
    @JsonName("resume_id")
    val resumeId: Int,
    @JsonName("regions")
    val regions: List<ApiV4Region>
)
