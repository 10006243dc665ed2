/*
 * Generic envelope; with no @SerializedName, Gson reads the payload from the key response.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

data class ApiV4BaseResponse<out T>(
    val response: T
)
