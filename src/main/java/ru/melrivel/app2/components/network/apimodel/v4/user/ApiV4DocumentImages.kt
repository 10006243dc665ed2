package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable

/**
 * Изображения документа
 */
data class ApiV4DocumentImages(
    @JsonName("url_medium") val urlMedium: String?,
    @JsonName("url_original") val urlOriginal: String?,
    @JsonName("url_small") val urlSmall: String?
) : MapSerializable
