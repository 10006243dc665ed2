package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The Kotlin field is items, but the JSON key is "employments"; keep the annotation when renaming.
 */
data class ApiV4EmploymentsResponse(
    @JsonName("employments") val items: List<ApiV4Employment>
)
