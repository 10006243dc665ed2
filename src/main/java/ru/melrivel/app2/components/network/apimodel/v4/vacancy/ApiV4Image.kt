/*
 * Gson model for one image offered as original, small and medium URLs.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * Every URL is nullable, so callers must handle any size being absent.
 */
data class ApiV4Image(

    @SerializedName("url_original")
    val urlOriginal: String?,

    @SerializedName("url_small")
    val urlSmall: String?,

    @SerializedName("url_medium")
    val urlMedium: String?

) : MapSerializable
