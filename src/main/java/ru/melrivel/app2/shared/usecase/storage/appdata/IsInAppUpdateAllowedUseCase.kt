/*
 * Allows an in-app update only when the stored last update version differs from the current
 * version name.
 */
package ru.melrivel.app2.shared.usecase.storage.appdata

import appdata.AppDataRepository

class IsInAppUpdateAllowedUseCase(
    private val appDataRepository: AppDataRepository
) {
    suspend operator fun invoke(currentVersionName: String): Boolean {
        // Exact, case-sensitive string comparison: any difference counts as a new version.
        return appDataRepository.getLastInAppUpdateVersion() != currentVersionName
    }
}
