package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Kotlin name differs from the JSON key "rows"; groups may be null.
 */
data class ApiV4MailoutsGroupsResponse(
    @field:b_2("rows")
    val groups: List<ApiV4SolririaGroup>?,
    @field:b_2("total")
    val total: Int
)
