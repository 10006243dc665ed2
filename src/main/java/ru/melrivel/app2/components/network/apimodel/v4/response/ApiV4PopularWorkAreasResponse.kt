package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds ApiV4PopularFieldWork items, not ApiV4WorkArea, despite the shared key.
 */
data class ApiV4PopularWorkAreasResponse(
    @b_2("work_areas")
    val workAreas: List<ApiV4PopularFieldWork>?
)
