/*
 * Applies the result of a blacklist request to the chat view model. On success it shows a
 * confirmation, marks the company as blacklisted in the held response, blocks auto-responses and
 * opens another screen. On failure it shows an error message.
 */
package ru.melrivel.app2.features.chat.presentation

import app.complaint.ComplaintResult
import messages.AutoresponseMessageSource
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.message.MessageType

private suspend fun VacancyRespondChatFragmentViewModelImpl.handleBlacklistResult(
    result: ComplaintResult,
    company: DataCompany
) {
    when (result) {
        ComplaintResult.ComplaintSuccess -> {
            AutoresponseMessageSource.showSuccess(
                messageNotifier = messageNotifier,
                text = resources.getString(R.string.response_popup_menu_blacklist_success_message),
            )

            val updatedCompany = company.copyWithInBlacklist(inBlackList = true)
            // Rebuilds the vacancy with the updated company, and stays null if no response or
            // vacancy is loaded.
            val updatedResponse = response.value
                ?.vacancy
                ?.withCompany(updatedCompany)

            // postValue hands the value over to the main thread, so response.value is not yet
            // updated when the next lines run. If no response is loaded, this posts null.
            response.postValue(
                response.value?.copy(
                    vacancy = updatedResponse
                )
            )
            autoResponseSettings.setBlocked(true)
            // Spam blocking takes precedence, so a chat already in BLOCKED_FOR_SPAM keeps that
            // state.
            if (chatBlockedState.value != ChatBlockedState.BLOCKED_FOR_SPAM) {
                chatBlockedState.value = ChatBlockedState.BLOCKED_BLACKLIST
            }
            // navigation destination resource id
            responseActions.openScreen(2131362947)
        }

        is ComplaintResult.ComplaintFailure -> {
            // Falls back to the generic unknown-error text when the failure carries no message.
            messageNotifier.show(
                text = result.message ?: resources.getString(R.string.unknown_error),
                type = MessageType.ERROR,
            )
        }
    }
    // Runs after both branches, so the loading flag is cleared whatever the result.
    isLoading.value = false
}
