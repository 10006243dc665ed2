/*
 * Handles the result of a vacancy complaint. On success it logs an analytics event with the
 * response id and reason. It then shows a success message if the company is already blacklisted,
 * or fires errorMessageEvent otherwise. On failure it shows the error text.
 */
package ru.melrivel.app2.features.chat.presentation

import app.complaint.VacancyResult
import messages.AutoresponseMessageSource
import ru.melrivel.app2.components.models.message.MessageType

private suspend fun VacancyRespondChatFragmentViewModelImpl.handleComplainResult(
    result: VacancyResult,
    reason: String
) {
    when (result) {
        VacancyResult.VacancySuccess -> {
            // The analytics event is skipped when no response is loaded.
            response.value?.let {
                analyticsTracker.trackEvent(
                    category = "VacancyRespondChatFragment",
                    event = "CHAT-CONTACTS_SUCCESS_REPORT",
                    extra = mapOf(
                        Pair("response_id", it.id),
                        Pair("reason", reason)
                    )
                )
            }
            val company = response.value?.vacancy?.company
            // With no company loaded, a successful complaint shows neither message.
            if (company != null) {
                if (company.isInBlacklist) {
                    AutoresponseMessageSource.showSuccess(
                        messageNotifier = messageNotifier,
                        text = resources.getString(R.string.response_popup_menu_complaint_success_in_blacklist),
                    )
                } else {
                    errorMessageEvent.value = Unit
                }
            }
        }

        is VacancyResult.VacancyFailure -> {
            messageNotifier.show(
                text = result.message ?: resources.getString(R.string.unknown_error),
                type = MessageType.ERROR,
            )
        }
    }
    // Cleared on both success and failure.
    isLoading.value = false
}
