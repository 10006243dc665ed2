package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable

/**
 * There are no defaults, so each field must be passed, though any may be null.
 */
data class ApiV4Portfolio(
    @JsonName("description") val description: String?,
    @JsonName("document") val document: ApiV4DocumentImages?,
    @JsonName("external_link") val externalLink: ApiV4ExternalLink?
) : MapSerializable
