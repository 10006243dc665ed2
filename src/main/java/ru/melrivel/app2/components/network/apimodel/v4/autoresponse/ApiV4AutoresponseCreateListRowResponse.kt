package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

/**
 * Every field is nullable, so a missing resume id or success flag arrives as null.
 */
data class ApiV4AutoresponseCreateListRowResponse(
    @b_2("resume_id")
    val resumeId: Int?,
    @b_2("criteria_id")
    val criteriaId: Int?,
    @b_2("is_succeed")
    val isSucceed: Boolean?,
    @b_2("errors")
    val errors: List<ApiV4Error>?,
)
