/*
 * Gson request pairing a resume-id filter with a list of field names.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseInfoRequest(
    @SerializedName("filter")
    val filter: ApiV4AutoresponseInfoFilter,
    @SerializedName("fields")
    val fields: List<String>
)
