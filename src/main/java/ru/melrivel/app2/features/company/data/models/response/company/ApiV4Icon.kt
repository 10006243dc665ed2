/*
 * Parses an icon's two image URLs, the original and the colored original, either of which may be
 * null.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4Icon(
    @SerializedName("url_original")
    val urlOriginal: String?,
    @SerializedName("url_colored_original")
    val urlColoredOriginal: String?,
)
