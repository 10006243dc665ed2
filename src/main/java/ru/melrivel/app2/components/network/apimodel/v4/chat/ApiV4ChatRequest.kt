/*
 * Gson body asking for one page of a response's chat, paged by limit and offset.
 */
package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName

data class ApiV4ChatRequest(
    @SerializedName("response_id") val responseId: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset: Int,
)
