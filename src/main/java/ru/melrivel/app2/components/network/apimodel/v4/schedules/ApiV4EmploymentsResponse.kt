/*
 * Gson reads the JSON array "employments" into the Kotlin property named items.
 */
package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName

data class ApiV4EmploymentsResponse(
    @SerializedName("employments") val items: List<ApiV4Employment>
)
