/*
 * Builds a WalletHolder over the user repository resolved from the Koin scope, reading none of the
 * call parameters.
 */
package ru.melrivel.app2.di

import app.holders.WalletHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory107 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): WalletHolder =
		WalletHolder(
			scope.get<UserRepository>(),
		)
}
