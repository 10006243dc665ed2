package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text is nullable, so a null body can be sent unchecked.
 */
data class ApiV4SendMessageRequest(
    @b_2("response_id") val responseId: Int,
    @b_2("text") val text: String?,
)
