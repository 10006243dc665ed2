/*
 * Builds an OperatingScheduleRepositoryImpl from two API services taken from the Koin scope by
 * qualifier; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepositoryImpl

internal object OperatingScheduleRepositoryImplDefinition : (Scope, ParametersHolder) -> OperatingScheduleRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OperatingScheduleRepositoryImpl =
        OperatingScheduleRepositoryImpl(
            apiV4Service = scope.get(named("API_V4")),
            apiV5Service = scope.get(named("API_V6_DICTIONARY")),
        )
}
