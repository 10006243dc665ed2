package ru.melrivel.app2.components.network.apimodel.v4.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * One flag applies to every listed id, marking all read or all unread.
 */
data class ApiV4ReadMessageRequest(
    @b_2("message_ids") val messageIds: List<Int>,
    @b_2("is_read") val isRead: Boolean,
)
