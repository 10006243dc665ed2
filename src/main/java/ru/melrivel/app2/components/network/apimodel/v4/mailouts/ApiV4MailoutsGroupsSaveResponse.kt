/*
 * Has the same rows/total shape as the groups response, but each row is a per-group save result.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName

data class ApiV4MailoutsGroupsSaveResponse(
    @field:SerializedName("rows")
    val groups: List<ApiV4SolririaGroupSaveStateResponse>?,
    @field:SerializedName("total")
    val total: Int
)
