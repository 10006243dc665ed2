/*
 * Builds a YearHolder over the user repository resolved from the Koin scope, with no call
 * parameters read.
 */
package ru.melrivel.app2.di

import app.holders.YearHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory102 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): YearHolder =
		YearHolder(
			scope.get<UserRepository>(),
		)
}
