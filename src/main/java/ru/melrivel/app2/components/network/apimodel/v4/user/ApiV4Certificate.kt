package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * Сертификат
 */
data class ApiV4Certificate(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("document") val document: ApiV4DocumentImages? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("external_link") val externalLink: ApiV4ExternalLink? = null
) : MapSerializable
