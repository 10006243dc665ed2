/*
 * Publishes a loaded respond and its messages to the view model. It also logs a page-view event
 * and derives the chat's blocked state.
 */
package ru.melrivel.app2.features.chat.presentation

import app.chat2.ChatMessage
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.models.response.DataResponseVacancy

private suspend fun VacancyRespondChatFragmentViewModelImpl.showChatMessages(
    respond: DataRespond,
    chatMessages: List<ChatMessage>,
    responseId: Int,
    vacancy: DataResponseVacancy
) {
    response.value = respond
    chatMessages
        .mapIndexed { index, message ->
            fillLastMessageResume(message, index, chatMessages.size, respond)
            message
        }
        .let { messages.value = it }

    analyticsTracker.trackEvent(
        category = "VacancyRespondChatFragment",
        event = "CHAT-MESSAGES_SHOW_PAGE",
        extra = mapOf(
            Pair("response_id", responseId),
            Pair("message_ids", chatMessages.map { it.id })
        )
    )
    // Spam blocking is never overridden. Otherwise a blacklisted company blocks the chat, and
    // anything else sets CAN_WRITE.
    when {
        chatBlockedState.value == ChatBlockedState.BLOCKED_FOR_SPAM -> Unit
        respond.vacancy?.company?.isInBlacklist == true -> chatBlockedState.value = ChatBlockedState.BLOCKED_BLACKLIST
        else -> chatBlockedState.value = ChatBlockedState.CAN_WRITE
    }
    isLoading.value = false
}
