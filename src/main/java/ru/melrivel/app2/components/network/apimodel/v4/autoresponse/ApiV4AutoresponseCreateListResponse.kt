package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Results come back as rows, each carrying its own outcome.
 */
data class ApiV4AutoresponseCreateListResponse(
    @b_2("rows")
    val rows: List<ApiV4AutoresponseCreateListRowResponse>,
)
