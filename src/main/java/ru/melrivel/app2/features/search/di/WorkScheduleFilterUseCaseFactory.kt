package ru.melrivel.app2.features.search.di

import app.search.schedule.WorkScheduleFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; each invoke builds a new use case and never reads the parameters.
 */
object WorkScheduleFilterUseCaseFactory :
    (Scope, a_2) -> WorkScheduleFilterUseCase {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): WorkScheduleFilterUseCase {
        // Koin resolves filterRepository by inferred type and throws if it is not registered.
        return WorkScheduleFilterUseCase(
            filterRepository = scope.get(),
        )
    }
}
