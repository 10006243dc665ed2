package ru.melrivel.app2.components.network.apimodel.v4.responses.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Total can exceed rows.size when the result is paged.
 */
data class ApiV4ResponsesResponse(
    @b_2("rows") val rows: List<ApiV4Response>,
    @b_2("total") val total: Int
)
