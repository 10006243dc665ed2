/*
 * Carries two image URLs, original and small, mapped by Gson from snake_case JSON keys.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Logo(
    @SerializedName("url_original")
    var urlOriginal: String,
    @SerializedName("url_small")
    var urlSmall: String
)
