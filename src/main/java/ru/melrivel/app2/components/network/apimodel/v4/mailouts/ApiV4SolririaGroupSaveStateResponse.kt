/*
 * Reports one group's save outcome: its id, the is_succeed flag, and a nullable list of ApiV4Error
 * values read from "errors".
 */
package ru.melrivel.app2.components.network.apimodel.v4.mailouts

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

data class ApiV4SolririaGroupSaveStateResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("is_succeed")
    val isSucceed: Boolean,
    @field:SerializedName("errors")
    val errors: List<ApiV4Error>?
)
