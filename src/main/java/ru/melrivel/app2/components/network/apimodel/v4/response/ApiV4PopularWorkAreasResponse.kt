/*
 * Lists popular work areas as ApiV4PopularFieldWork items under work_areas, and the list may be
 * null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4PopularWorkAreasResponse(
    @SerializedName("work_areas")
    val workAreas: List<ApiV4PopularFieldWork>?
)
