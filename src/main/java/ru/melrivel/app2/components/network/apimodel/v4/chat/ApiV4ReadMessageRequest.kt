/*
 * Gson body that sets the read flag on a batch of messages by id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName

data class ApiV4ReadMessageRequest(
    @SerializedName("message_ids") val messageIds: List<Int>,
    @SerializedName("is_read") val isRead: Boolean,
)
