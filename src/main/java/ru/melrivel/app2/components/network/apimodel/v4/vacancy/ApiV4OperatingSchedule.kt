package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

/**
 * A work schedule (operating schedule) of a vacancy or resume: its id and name.
 */
data class ApiV4OperatingSchedule(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
