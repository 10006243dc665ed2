/*
 * Logs the user out in three steps: clears stored auth data in the repository, resets the
 * AppsFlyer customer user ID, then has the profile handler log out.
 */
package ru.melrivel.app2.shared.usecase.auth

import com.appsflyer.AppsFlyerLib

import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

class ClearAuthDataUseCase(
    private val authDataRepository: AuthDataRepository,
    private val profileHandler: UserProfileHandler
) {

    operator fun invoke() {
        authDataRepository.cleanData()

        AppsFlyerLib.getInstance().setCustomerUserId("")
        profileHandler.logout()
    }
}
