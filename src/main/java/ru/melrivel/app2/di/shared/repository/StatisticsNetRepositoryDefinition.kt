/*
 * Provides StatisticsNetRepository built on the "API_V4" instance and shared across consumers as a
 * Koin singleton; the ParametersHolder is ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.statistics.StatisticsNetRepository

object StatisticsNetRepositoryDefinition : Function2<Scope, ParametersHolder, StatisticsNetRepository> {
    override fun invoke(scope: Scope, def: ParametersHolder): StatisticsNetRepository {
        return StatisticsNetRepository(scope.get(named("API_V4")))
    }
}
