package ru.melrivel.app2.shared.repository.chat

import app.chat2.ChatMessage
import chat.ChatRepository
import converters.toDomainMessage
import app.network.api.ChatApi
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4ChatRequest
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4ReadMessageRequest
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4SendMessageRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

class ChatRepositoryImpl(
    private val api: ChatApi
) : ChatRepository {

    override suspend fun sendMessage(chatId: Int, text: String?): ChatMessage {
        return api.sendMessage(ApiV4BaseRequest(ApiV4SendMessageRequest(chatId, text)))
            .response
            .toDomainMessage()
    }

    override suspend fun markMessagesRead(messagesIds: ArrayList<Int>?) {
        // A null id list is sent as an empty list rather than skipped, so the request always goes
        // out.
        api.markMessageRead(ApiV4BaseRequest(ApiV4ReadMessageRequest(messagesIds.orEmpty(), true)))
    }

    /**
     * If the response has no messages list, an empty list is returned instead of null.
     */
    override suspend fun getChatMessages(chatId: Int): List<ChatMessage> {
        return api.getChatMessages(
            ApiV4BaseRequest(
                ApiV4ChatRequest(
                    chatId,
                    50,
                    0
                )
            )
        ).response.messages?.map { it.toDomainMessage() } ?: emptyList()
    }
}
