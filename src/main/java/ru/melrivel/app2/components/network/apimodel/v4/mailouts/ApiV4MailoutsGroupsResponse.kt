/*
 * Gson maps "rows" to a nullable list of groups and "total" to an Int.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName

data class ApiV4MailoutsGroupsResponse(
    @field:SerializedName("rows")
    val groups: List<ApiV4SolririaGroup>?,
    @field:SerializedName("total")
    val total: Int
)
