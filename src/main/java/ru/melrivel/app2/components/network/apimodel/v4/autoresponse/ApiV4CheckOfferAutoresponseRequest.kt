package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * The fields list is required and never null, but resumeId may be null.
 */
data class ApiV4CheckOfferAutoresponseRequest(
    @b_2("fields")
    val fields: List<ApiV4AutoresponseEntryPoint>,
    @b_2("resume_id")
    val resumeId: Int?
)
