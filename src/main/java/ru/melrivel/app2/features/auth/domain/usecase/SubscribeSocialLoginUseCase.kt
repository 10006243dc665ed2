/*
 * Gives callers the repository's resultSubject as an Observable of social auth results carrying
 * DataAuthSocial.
 */
package ru.melrivel.app2.features.auth.domain.usecase

import io.reactivex.Observable
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult

class SubscribeSocialLoginUseCase(private val socialLoginRepository: SocialLoginRepository) {

	/**
	 * The return type exposes only the Observable side, so callers can subscribe but cannot emit
	 * through this reference.
	 */
	operator fun invoke(): Observable<SocialAuthResult<DataAuthSocial>> = socialLoginRepository.resultSubject
}
