package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps the filter under the "filter" key expected by the groups query.
 */
data class ApiV4MailoutsGroupsRequest(
    @field:b_2("filter")
    val filter: ApiV4MailoutsGroupsRequestFilter
)
