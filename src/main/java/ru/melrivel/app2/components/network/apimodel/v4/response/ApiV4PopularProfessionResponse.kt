/*
 * Lists popular work areas as ApiV4WorkArea items under work_areas.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson uses: a missing
 * work_areas key gives an empty list, while an explicit null still gives null.
 */
data class ApiV4PopularProfessionResponse(
    @SerializedName("work_areas")
    val workAreas: List<ApiV4WorkArea>? = emptyList(),
)
