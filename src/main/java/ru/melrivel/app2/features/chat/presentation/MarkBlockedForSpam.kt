/*
 * Switches the chat to BLOCKED_FOR_SPAM only when the flag is true, so null or false changes
 * nothing.
 */
package ru.melrivel.app2.features.chat.presentation

import app.deleteuser.AutoresponseResponse

private fun VacancyRespondChatFragmentViewModelImpl.markBlockedForSpam(
    autoResponse: AutoresponseResponse,
) {
    if (autoResponse.isBlockedForSpam == true) {
        chatBlockedState.value = ChatBlockedState.BLOCKED_FOR_SPAM
    }
}
