/*
 * Gson wrapper for one batch of response rows together with the server's total count.
 */
package ru.melrivel.app2.components.network.apimodel.v4.responses.response

import com.google.gson.annotations.SerializedName

data class ApiV4ResponsesResponse(
    @SerializedName("rows") val rows: List<ApiV4Response>,
    @SerializedName("total") val total: Int
)
