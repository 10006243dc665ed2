package chat

import app.chat2.ChatMessage

/**
 * A response's chat with the employer (ChatApi, v4): its messages, sending one, marking them read.
 */
interface ChatRepository {
    suspend fun sendMessage(chatId: Int, text: String?): ChatMessage

    suspend fun markMessagesRead(messagesIds: ArrayList<Int>?)

    suspend fun getChatMessages(chatId: Int): List<ChatMessage>
}
