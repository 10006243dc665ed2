/*
 * Holds one chat message; autresponseData is its only var, so autoresponse details can be attached
 * after the message is built.
 */
package app.chat2

import java.util.Date

data class ChatMessage(
    val id: Int,
    val authorId: Int,
    val sentAt: Date?,
    val authorName: String?,
    val authorSurname: String?,
    val text: String?,
    val isEmployerMessage: Boolean,
    val isNewMessage: Boolean,
    val updatedAt: Date?,
    var autresponseData: ChatAutoresponseData? = null,
)
