/*
 * Koin factory function that builds UserSourceImpl over the statistics repository resolved from
 * the given scope, reading nothing from the call's parameters.
 */
package ru.melrivel.app2.di

import app.source.UserSourceImpl
import ru.melrivel.app2.shared.repository.statistics.StatisticsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseFactory10 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): UserSourceImpl =
		UserSourceImpl(
			scope.get<StatisticsRepository>(),
		)
}
