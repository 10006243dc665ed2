/*
 * Gson model of a portfolio entry: description, document images and external link, each nullable
 * but with no default, so Kotlin callers must pass all three.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4Portfolio(
    @SerializedName("description") val description: String?,
    @SerializedName("document") val document: ApiV4DocumentImages?,
    @SerializedName("external_link") val externalLink: ApiV4ExternalLink?
) : MapSerializable
