/*
 * Stores authentication data and, for a positive user ID, publishes that ID as default analytics
 * parameters.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

class SaveAuthDataUseCase(
    private val authDataRepository: AuthDataRepository,
    private val updaterDefaultParams: UpdaterDefaultParams
) {
    operator fun invoke(dataAuthInfo: DataAuthInfo) {
        authDataRepository.saveAuthData(dataAuthInfo)
        // The data is always saved, but a userId of zero or below sets no parameters.
        if (dataAuthInfo.userId > 0) {
            // user_id is sent as a string, while person_id on the next line gets the raw userId
            // value.
            updaterDefaultParams.setDefaultParamsAll(mapOf(Pair("user_id", dataAuthInfo.userId.toString())))
            updaterDefaultParams.setDefaultParamsAll(mapOf(Pair("person_id", dataAuthInfo.userId)))
        }
    }
}
