/*
 * Reads the onboarding-must-show flag from app data storage synchronously, with no Rx wrapping.
 */
package ru.melrivel.app2.shared.usecase.storage.appdata

import ru.melrivel.app2.shared.storage.appdata.AppDataStorage

class GetOnboardingMustShowUseCase(private val appDataStorage: AppDataStorage) {
    operator fun invoke(): Boolean = appDataStorage.isOnboardingMustShow
}
