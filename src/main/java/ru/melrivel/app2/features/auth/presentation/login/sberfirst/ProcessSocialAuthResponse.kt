package ru.melrivel.app2.features.auth.presentation.login.sberfirst

import io.reactivex.Completable
import socialauth.SocialAuthResponse

class ProcessSocialAuthResponse(private val viewModel: SberFirstLoginFragmentViewModelImpl) : (SocialAuthResponse) -> Completable {
    /**
     * Stores the returned tokens via the auth scenario, then tracks success and shows the
     * registration dialog only once processing completes.
     */
    override fun invoke(authResponse: SocialAuthResponse): Completable =
        viewModel.authScenario.processAuthData(
            authData = authResponse.token,
            authDataV3 = authResponse.tokenV3,
            isNewUser = authResponse.newRegistration
        )
            .doOnComplete { viewModel.trackLoginSuccess() }
            .doOnComplete { viewModel.showRegistrationDialog(authResponse) }
}
