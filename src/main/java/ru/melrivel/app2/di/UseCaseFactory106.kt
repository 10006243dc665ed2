/*
 * Builds SendEmailConfirmationUseCase from two scope lookups, the email-confirm repository then
 * the user repository, matching the constructor's argument order; resolution fails if either is
 * missing.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.features.email.domain.repository.EmailConfirmRepository
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.email.SendEmailConfirmationUseCase

object UseCaseFactory106 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): SendEmailConfirmationUseCase =
		SendEmailConfirmationUseCase(
			scope.get<EmailConfirmRepository>(),
			scope.get<UserRepository>(),
		)
}
