package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * Изображения документа
 */
data class ApiV4DocumentImages(
    @SerializedName("url_medium") val urlMedium: String?,
    @SerializedName("url_original") val urlOriginal: String?,
    @SerializedName("url_small") val urlSmall: String?
) : MapSerializable
