package ru.melrivel.app2.shared.usecase.storage.appdata

import session2.UserSessionRepository

/**
 *  Сценарий для получения использования galvenor при открытии приложения.
 *
 *  @param repository репозиторий данных приложения.
 */
internal class GetFirstOpenWithGalveNorUseCase(
    private val repository: UserSessionRepository
) {

    suspend operator fun invoke(): Boolean {
        // The flag is read before syncSettings, so the caller gets the value stored before this
        // sync, not the refreshed one.
        val isInitialized: Boolean = repository.isNotificationsEnabled()
        repository.syncSettings()
        return isInitialized
    }
}
