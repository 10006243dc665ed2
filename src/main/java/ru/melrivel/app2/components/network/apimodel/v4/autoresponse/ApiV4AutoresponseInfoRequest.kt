package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both filter and field names are required here, unlike the settings request.
 */
data class ApiV4AutoresponseInfoRequest(
    @b_2("filter")
    val filter: ApiV4AutoresponseInfoFilter,
    @b_2("fields")
    val fields: List<String>
)
