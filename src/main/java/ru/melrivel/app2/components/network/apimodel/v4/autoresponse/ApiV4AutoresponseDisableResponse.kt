/*
 * Gson model reading one boolean result from the JSON key is_succeed.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

import com.google.gson.annotations.SerializedName

data class ApiV4AutoresponseDisableResponse(
    @SerializedName("is_succeed")
    val isSucceed: Boolean
)
