package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Wraps a single optional link; the Kotlin name drops the JSON "_link" suffix.
 */
data class ApiV4ExternalLink(
    @JsonName("original_link") val original: String? = null
)
