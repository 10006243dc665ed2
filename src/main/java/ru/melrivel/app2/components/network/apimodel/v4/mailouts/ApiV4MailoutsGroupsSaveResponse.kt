package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName as b_2

/**
 * Maps "rows" to groups, which may be null.
 */
data class ApiV4MailoutsGroupsSaveResponse(
    @field:b_2("rows")
    val groups: List<ApiV4SolririaGroupSaveStateResponse>?,
    @field:b_2("total")
    val total: Int
)
