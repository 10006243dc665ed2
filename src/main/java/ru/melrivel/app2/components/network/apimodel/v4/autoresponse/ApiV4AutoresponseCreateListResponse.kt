/*
 * Gson response whose "rows" array deserializes into a list of per-row result objects.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseCreateListResponse(
    @SerializedName("rows")
    val rows: List<ApiV4AutoresponseCreateListRowResponse>,
)
