package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable

/**
 * Сертификат
 */
data class ApiV4Certificate(
    @JsonName("id") val id: Int? = null,
    @JsonName("document") val document: ApiV4DocumentImages? = null,
    @JsonName("name") val name: String? = null,
    @JsonName("year") val year: Int? = null,
    @JsonName("external_link") val externalLink: ApiV4ExternalLink? = null
) : MapSerializable
