package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Default nulls let an instance be built with no arguments.
 */
data class ApiV4WorkArea(
    @JsonName("id") val id: Int? = null,
    @JsonName("professions") val professions: List<ApiV4Professions>? = null
)
