/*
 * Request body for the offer autoresponse check: entry-point fields plus an optional resume id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4CheckOfferAutoresponseRequest(
    @SerializedName("fields")
    val fields: List<ApiV4AutoresponseEntryPoint>,
    @SerializedName("resume_id")
    val resumeId: Int?
)
