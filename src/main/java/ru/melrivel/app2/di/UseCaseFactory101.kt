/*
 * Builds an XpHolder over the user repository resolved from the Koin scope, with no call
 * parameters read.
 */
package ru.melrivel.app2.di

import app.holders.XpHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory101 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): XpHolder =
		XpHolder(
			scope.get<UserRepository>(),
		)
}
