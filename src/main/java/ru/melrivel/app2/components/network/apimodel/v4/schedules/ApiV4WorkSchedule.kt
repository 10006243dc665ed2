/*
 * Holds a work-schedule id and a nullable name, so a JSON null name stays null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName

data class ApiV4WorkSchedule(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
