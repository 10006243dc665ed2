/*
 * Starts a social login of the given type through the social login repository.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

class LaunchSocialLoginUseCase(private val socialLoginRepository: SocialLoginRepository) {

	/**
	 * The call returns nothing, so the caller gets no outcome from it directly.
	 */
	operator fun invoke(socialLoginType: SocialLoginType) {
		socialLoginRepository.launchLogin(socialLoginType)
	}
}
