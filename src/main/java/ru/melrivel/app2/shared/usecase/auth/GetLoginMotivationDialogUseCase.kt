/*
 * Decides whether the login popup should be shown: only if no last-shown time is stored and the
 * user repository says to show it.
 */
package ru.melrivel.app2.shared.usecase.auth

import app.di.factory.LoginMotivationRepository
import user.UserRepository

/**
 * Условие, при котором нужно показывать попап на авторизацию
 */
class GetLoginMotivationDialogUseCase(
    private val userRepository: UserRepository,
    private val repository: LoginMotivationRepository,
) {
    suspend operator fun invoke(): Boolean {
        val shownDate = repository.storage.getSettings().getLastTimeShown()

        // Any stored show time means the popup was already shown, so the flag is not loaded.
        if (shownDate != null) return false

        val shouldShow = userRepository.shouldShowLoginMotivation()

        // значение перечитывается после загрузки флага
        return repository.storage.getSettings().getLastTimeShown() == null && shouldShow
    }
}
