/*
 * Function object that passes each received Throwable to the view model's handleLoadError.
 */
package ru.melrivel.app2.features.chat.presentation

internal class BlacklistErrorHandler(
    private val receiver: VacancyRespondChatFragmentViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.handleLoadError(p1)
    }
}
