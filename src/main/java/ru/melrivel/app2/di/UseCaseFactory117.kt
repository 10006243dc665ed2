/*
 * Koin factory function that builds GetCvStatisticsUseCase over the CV repository resolved from
 * the scope, ignoring the call's parameters holder.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.repository.cv.CvRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.cv.GetCvStatisticsUseCase

object UseCaseFactory117 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): GetCvStatisticsUseCase =
		GetCvStatisticsUseCase(
			scope.get<CvRepository>(),
		)
}
