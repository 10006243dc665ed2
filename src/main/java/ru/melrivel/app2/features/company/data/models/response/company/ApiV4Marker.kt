/*
 * Holds a company marker as Gson reads it from JSON, and maps it to the domain Marker type.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.features.company.domain.entity.company.Marker

data class ApiV4Marker(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "value")
    val value: String?
)

/**
 * Copies id and value one to one; a null value stays null in Marker.
 */
internal fun ApiV4Marker.toEntity(): Marker {
    return Marker(
        id = id,
        value = value
    )
}
