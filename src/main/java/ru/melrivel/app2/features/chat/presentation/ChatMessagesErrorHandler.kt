/*
 * Error callback that hands each received Throwable to the held view model's handleLoadError.
 */
package ru.melrivel.app2.features.chat.presentation

internal class ChatMessagesErrorHandler(
    private val receiver: VacancyRespondChatFragmentViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.handleLoadError(p1)
    }
}
