/*
 * Holds original and small logo URLs, mapped by Gson from snake_case JSON keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Logo(
    @SerializedName("url_original")
    var urlOriginal: String,
    @SerializedName("url_small")
    var urlSmall: String,
)
