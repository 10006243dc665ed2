/*
 * Sends a chat message through the repository inside the view model's coroutine scope. It then
 * wraps the returned message with the respond id and the current response's vacancy. Finally it
 * logs a success analytics event and puts the message at the front of the messages list.
 */
package ru.melrivel.app2.features.chat.presentation

import androidx.lifecycle.viewModelScope
import app.chat2.ChatMessageData
import kotlinx.coroutines.launch
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

fun VacancyRespondChatFragmentViewModelImpl.postChatMessage(
    respondId: Int,
    message: String
) {
    viewModelScope.launch {
        val chatMessage = postChatMessageUseCase.repository.postMessage(respondId, message)

        // The vacancy is read from the current response only after the post has returned.
        val vacancyForItem = response.value?.vacancy!!
        val messageData = ChatMessageData(
            respondId,
            chatMessage,
            vacancyForItem
        )
        uiJob {
            analytics.trackEvent(
                "VacancyRespondChatFragment",
                "CHAT-MESSAGES_SUCCESS_SEND",
                mapOf(
                    "response_id" to respondId,
                    "message_ids" to listOf(messageData.chatMessage.id),
                    "message_text" to message
                )
            )
            // A copy of the list gets the new message at index 0, and a null list becomes a
            // one-item list.
            messages.value = messages.value?.toMutableList()?.apply { add(0, messageData.chatMessage) }
                ?: mutableListOf(messageData.chatMessage)
        }
    }
}
