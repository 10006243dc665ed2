/*
 * Holds a work-hours id and a nullable name read from the JSON key "name".
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName

data class ApiV4WorkHours(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
