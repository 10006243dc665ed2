package ru.melrivel.app2.shared.usecase.news

import preferences.PreferencesStorage
import java.util.Date

/**
 * Use case, определяющий должны ли мы показывать пользователю popup с сообщением о новостях.
 *
 * @param repository репозиторий с настройками для попапа
 */
class CanShowNewsPopupUseCase(private val repository: PreferencesStorage) {
    suspend operator fun invoke(): Boolean {
        // Both times are epoch milliseconds, which makes them comparable with POPUP_INTERVAL.
        val currentTime = Date().time
        val lastPopupTime = repository.getLastPopupTime()

        // The interval must be strictly exceeded: exactly one day after the last popup still
        // returns false.
        return currentTime - lastPopupTime > POPUP_INTERVAL
    }

    companion object {
        // 1 день
        private const val POPUP_INTERVAL = 86_400_000
    }
}
