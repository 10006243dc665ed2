/*
 * Koin factory function that builds TrackEventUseCase over the analytics repository resolved from
 * the scope, ignoring the call's parameters.
 */
package ru.melrivel.app2.di

import analyticsdata.AnalyticsRepository
import analytics.TrackEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory119 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): TrackEventUseCase =
		TrackEventUseCase(
			scope.get<AnalyticsRepository>(),
		)
}
