package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the matched info rows; the list is non-null but may be empty.
 */
data class ApiV4AutoresponseInfoResponse(
    @b_2("rows")
    val rows: List<ApiV4AutoresponseInfo>
)
