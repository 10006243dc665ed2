/*
 * Gson model of one result row: the resume and criteria ids it refers to, whether it succeeded,
 * and any errors as ApiV4Error objects.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

/**
 * Every field is nullable, so readers must handle keys absent from a row.
 */
data class ApiV4AutoresponseCreateListRowResponse(
    @SerializedName("resume_id")
    val resumeId: Int?,
    @SerializedName("criteria_id")
    val criteriaId: Int?,
    @SerializedName("is_succeed")
    val isSucceed: Boolean?,
    @SerializedName("errors")
    val errors: List<ApiV4Error>?,
)
