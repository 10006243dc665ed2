/*
 * Turns social-network sign-in data into a v4 social login request, sends it through the auth
 * repository and reduces the reply to the two tokens and a new-registration flag.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.features.auth.domain.entity.login.SocialAuthResponse
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.shared.mapper.token.toDataModel
import ru.melrivel.app2.shared.repository.auth.AuthRepository

class AuthSocialUseCase(private val authRepository: AuthRepository) {

	/**
	 * A missing user name is sent as an empty string, while the other optional fields pass through
	 * unchanged. In the reply, a missing isNewRegistration counts as false, and the v3 token is
	 * converted with toDataModel.
	 */
	operator fun invoke(data: DataAuthSocial): Single<SocialAuthResponse> = authRepository.socialLogin(
			ApiV4SocialLoginRequest(
					accessToken = data.accessToken,
					type = data.networkName,
					name = data.userName ?: "",
					lastName = data.userLastName,
					middleName = data.userMiddleName,
					birthday = data.userBirthday,
					email = data.email,
					phone = data.phone)
	).map { response ->
		SocialAuthResponse(
				response.response.tokenV4,
				response.response.tokenV3.toDataModel(),
				response.response.isNewRegistration ?: false
		)
	}
}
