/*
 * Gson response whose rows array decodes into one ApiV4AutoresponseInfo per element.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseInfoResponse(
    @SerializedName("rows")
    val rows: List<ApiV4AutoresponseInfo>
)
