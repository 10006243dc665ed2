/*
 * Wraps one filter object, which Gson writes under the JSON key "filter".
 */
package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName

data class ApiV4MailoutsGroupsRequest(
    @field:SerializedName("filter")
    val filter: ApiV4MailoutsGroupsRequestFilter
)
