/*
 * Gson request body that pairs the resume-id filter with the settings to apply, serialized as the
 * nested objects "filter" and "autoresponse_settings".
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseCreateListRequest(
    @SerializedName("filter")
    val filter: ApiV4AutoresponseCreateListFilter,
    @SerializedName("autoresponse_settings")
    val settings: ApiV4AutoresponseCreateSettings,
)
