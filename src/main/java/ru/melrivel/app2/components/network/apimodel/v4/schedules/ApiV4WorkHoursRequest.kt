package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Paging for the work-hours directory; limit and offset pass through unchecked.
 */
class ApiV4WorkHoursRequest(
    @JsonName("limit") val limit: Int,
    @JsonName("offset") val offset: Int
)
