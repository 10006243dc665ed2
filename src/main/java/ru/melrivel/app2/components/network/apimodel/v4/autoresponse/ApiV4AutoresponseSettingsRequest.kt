/*
 * Gson request whose filter and fields are both nullable, so callers may leave either unset.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseSettingsRequest(
    @SerializedName("filter")
    val filter: ApiV4AutoresponseSettingsFilter?,
    @SerializedName("fields")
    val fields: List<String>?
)
