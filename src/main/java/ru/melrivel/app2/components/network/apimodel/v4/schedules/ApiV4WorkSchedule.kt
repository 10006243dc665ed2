package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One work-schedule entry from the directory; name may be null.
 */
data class ApiV4WorkSchedule(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String?
)
