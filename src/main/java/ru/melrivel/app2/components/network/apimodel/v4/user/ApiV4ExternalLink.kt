/*
 * Holds the JSON original_link value, which is null when absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

data class ApiV4ExternalLink(
    @SerializedName("original_link") val original: String? = null
)
