package ru.melrivel.app2.components.network.apimodel.v4.schedules

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One employment entry from the directory; name is nullable, so display code must handle null.
 */
data class ApiV4Employment(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String?
)
