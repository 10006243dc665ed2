/*
 * Maps JSON "response" to an ApiV4User and "request_id" to an Int; either may be null.
 */
package ru.melrivel.app2.components.network.model.v4.response

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.model.v4.user.ApiV4User

data class ApiV4GetMeResponse(
    @SerializedName("response")
    val response: ApiV4User? = null,
    @SerializedName("request_id")
    val requestId: Int? = null
)
