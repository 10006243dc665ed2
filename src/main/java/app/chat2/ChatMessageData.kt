/*
 * Bundles a chat message with the response id and vacancy it belongs to.
 */
package app.chat2

import ru.melrivel.app2.components.models.response.DataResponseVacancy

data class ChatMessageData(
    val responseId: Int,
    val chatMessage: ChatMessage,
    val vacancy: DataResponseVacancy
)
