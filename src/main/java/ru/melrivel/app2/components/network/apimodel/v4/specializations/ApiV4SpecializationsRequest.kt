package ru.melrivel.app2.components.network.apimodel.v4.specializations

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Offset-based paging: limit sets page size, offset counts items already skipped.
 */
data class ApiV4SpecializationsRequest(
    @JsonName("limit")
    val limit: Int,
    @JsonName("offset")
    val offset: Int,
)
