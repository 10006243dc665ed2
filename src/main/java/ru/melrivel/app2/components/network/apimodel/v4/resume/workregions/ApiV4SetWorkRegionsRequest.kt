/*
 * Pairs a resume id with a single ApiV4WorkRegions object, not a list, mapped by Gson to
 * "resume_id" and "work_regions".
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.workregions

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions

data class ApiV4SetWorkRegionsRequest(
    @SerializedName("resume_id")
    val resumeId: Int,
    @SerializedName("work_regions")
    val workRegions: ApiV4WorkRegions
)
