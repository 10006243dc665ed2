package ru.melrivel.app2.components.network.apimodel.v4.resume.workregions

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions

/**
 * Body for setting work regions on a resume; the regions travel together as one ApiV4WorkRegions
 * value under "work_regions".
 */
data class ApiV4SetWorkRegionsRequest(
    @JsonName("resume_id")
    val resumeId: Int,
    @JsonName("work_regions")
    val workRegions: ApiV4WorkRegions
)
