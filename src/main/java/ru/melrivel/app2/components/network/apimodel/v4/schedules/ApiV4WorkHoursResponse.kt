/*
 * Gson reads the JSON array "work_hours" into the Kotlin property named items.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName

data class ApiV4WorkHoursResponse(
    @SerializedName("work_hours") val items: List<ApiV4WorkHours>
)
