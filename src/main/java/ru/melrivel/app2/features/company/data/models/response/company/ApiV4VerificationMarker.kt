/*
 * Holds a verification payload parsed by Gson; SerializedName maps each JSON key, and every field
 * is nullable, so absent keys stay null.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4VerificationMarker(
    @SerializedName("actual_date")
    val actualDate: String?,
    @SerializedName("inn")
    val inn: String?,
    @SerializedName("rows")
    val rows: List<ApiV4DetailMarker>?,
    @SerializedName("markers")
    val markers: List<ApiV4Marker>?
)
