/*
 * Koin factory function in the Function2 shape that a module calls with its definition scope and
 * parameters; each call constructs a new instance and reads no parameters.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.features.email.domain.repository.EmailConfirmRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.email.EmailConfirmUseCase

/**
 * Builds an EmailConfirmUseCase on the EmailConfirmRepository resolved from scope.
 */
object UseCaseFactory105 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): EmailConfirmUseCase =
		EmailConfirmUseCase(
			scope.get<EmailConfirmRepository>(),
		)
}
