/*
 * Builds GetUserIdUseCase on the scope's user repository; the narrowed return type makes Koin's
 * untyped factory declaration bind this class rather than Any.
 */
package ru.melrivel.app2.di

import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.profile.GetUserIdUseCase

object UseCaseFactory100 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): GetUserIdUseCase =
		GetUserIdUseCase(
			scope.get<UserRepository>(),
		)
}
