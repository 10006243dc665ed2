package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable

/**
 * Each size URL is independently nullable; none is guaranteed present.
 */
data class ApiV4Image(

    @JsonName("url_original")
    val urlOriginal: String?,

    @JsonName("url_small")
    val urlSmall: String?,

    @JsonName("url_medium")
    val urlMedium: String?

) : MapSerializable
