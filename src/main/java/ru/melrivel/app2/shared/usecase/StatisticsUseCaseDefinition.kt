/*
 * Creates a StatisticsUseCaseImpl around a StatisticsRepository fetched from the resolving Koin
 * scope; get throws if no StatisticsRepository definition is reachable.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.statistics.StatisticsRepository
import ru.melrivel.app2.shared.usecase.statistics.StatisticsUseCaseImpl

internal object StatisticsUseCaseDefinition : Function2<Scope, ParametersHolder, StatisticsUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): StatisticsUseCaseImpl = StatisticsUseCaseImpl(
        scope.get<StatisticsRepository>()
    )
}
