package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Language entry; id is required, while name may be null and must be handled.
 */
data class ApiV4Language(
    @JsonName("id")
    val id: Int,
    @JsonName("name")
    val name: String?
)
