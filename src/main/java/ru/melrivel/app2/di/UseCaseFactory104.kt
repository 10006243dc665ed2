/*
 * Builds an OfferHolder over the user repository resolved from the Koin scope, reading none of the
 * call parameters.
 */
package ru.melrivel.app2.di

import app.holders.OfferHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory104 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): OfferHolder =
		OfferHolder(
			scope.get<UserRepository>(),
		)
}
