package ru.melrivel.app2.features.auth.presentation.login.sberfirst

import io.reactivex.Completable
import ru.melrivel.app2.features.auth.domain.entity.login.SocialAuthResponse

class ProcessSocialAuthResponse(private val viewModel: SberFirstLoginFragmentViewModelImpl) : (SocialAuthResponse) -> Completable {
    /**
     * Stores the returned tokens via the auth scenario, then resets the saved auth settings and
     * tracks success only once processing completes.
     */
    override fun invoke(authResponse: SocialAuthResponse): Completable =
        viewModel.authScenario(
            authResponse.token,
            authResponse.tokenV3,
            authResponse.newRegistration
        )
            .doOnComplete { viewModel.progressState.reset(true) }
            .doOnComplete { viewModel.trackLoginSuccess(!authResponse.newRegistration) }
}
