/*
 * Gson reads the JSON array "work_schedules" into the Kotlin property named items.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName

data class ApiV4WorkSchedulesResponse(
    @SerializedName("work_schedules") val items: List<ApiV4WorkSchedule>
)
