/*
 * Gson body that sends text into a response's chat; text is nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName

data class ApiV4SendMessageRequest(
    @SerializedName("response_id") val responseId: Int,
    @SerializedName("text") val text: String?,
)
