/*
 * Routes each Throwable passed to invoke into the view model's handleLoadError method.
 */
package ru.melrivel.app2.features.chat.presentation

internal class ComplainErrorHandler(
    private val receiver: VacancyRespondChatFragmentViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.handleLoadError(p1)
    }
}
