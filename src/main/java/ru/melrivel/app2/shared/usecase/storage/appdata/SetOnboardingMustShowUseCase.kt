/*
 * Writes the onboarding-must-show flag straight to app data storage, synchronously on the calling
 * thread.
 */
package ru.melrivel.app2.shared.usecase.storage.appdata

import ru.melrivel.app2.shared.storage.appdata.AppDataStorage

class SetOnboardingMustShowUseCase(private val appDataStorage: AppDataStorage) {
    operator fun invoke(mustShow: Boolean){
        appDataStorage.isOnboardingMustShow = mustShow
    }
}
