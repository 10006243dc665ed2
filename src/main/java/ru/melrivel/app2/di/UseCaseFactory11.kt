/*
 * Koin factory function that builds FavoriteStatesUseCase over the favorite-state source resolved
 * from the scope, ignoring the call's parameters.
 */
package ru.melrivel.app2.di

import app.favorites.data.FavoriteStateSource
import favorites.FavoriteStatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory11 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): FavoriteStatesUseCase =
		FavoriteStatesUseCase(
			scope.get<FavoriteStateSource>(),
		)
}
