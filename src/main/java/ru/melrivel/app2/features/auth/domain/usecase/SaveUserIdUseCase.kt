/*
 * Saves a user ID and publishes it as default analytics parameters.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

class SaveUserIdUseCase(
    private val authDataRepository: AuthDataRepository,
    private val updaterDefaultParams: UpdaterDefaultParams
) {
    operator fun invoke(userId: Int?) {
        // Null, zero or negative IDs are ignored entirely, so nothing is saved and no parameters
        // change. SaveAuthDataUseCase, by contrast, saves its data regardless of the ID.
        userId?.takeIf { it > 0 }?.let {
            authDataRepository.saveUID(userId)
            // user_id gets the ID as a string, and person_id gets the number itself.
            updaterDefaultParams.setDefaultParamsAll(mapOf(Pair("user_id", userId.toString())))
            updaterDefaultParams.setDefaultParamsAll(mapOf(Pair("person_id", userId)))
        }
    }
}
