/*
 * Adapts the view model's loginUseCase into a plain function from DataAuthSocial to a Single of
 * SocialAuthResponse.
 */
package ru.melrivel.app2.features.auth.presentation.login.sberfirst

import io.reactivex.Single
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.domain.entity.login.SocialAuthResponse

class LoginWithSocialAuth(private val viewModel: SberFirstLoginFragmentViewModelImpl) : (DataAuthSocial) -> Single<SocialAuthResponse> {
    override fun invoke(socialData: DataAuthSocial) = viewModel.loginUseCase(socialData)
}
