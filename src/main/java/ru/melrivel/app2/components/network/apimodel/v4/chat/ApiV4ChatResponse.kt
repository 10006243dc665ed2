/*
 * Gson wrapper for a chat page; messages may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName

data class ApiV4ChatResponse(
    @SerializedName("messages") val messages: List<ApiV4ChatMessage>?,
)
