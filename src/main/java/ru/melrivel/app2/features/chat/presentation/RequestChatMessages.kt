/*
 * Fetches a respond's chat messages through the chat interactor's api.
 */
package ru.melrivel.app2.features.chat.presentation

private suspend fun VacancyRespondChatFragmentViewModelImpl.requestChatMessages(
    respondId: Int,
) = chatInteractor.api.requestMessages(respondId)
