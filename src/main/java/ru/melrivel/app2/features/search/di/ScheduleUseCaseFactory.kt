package ru.melrivel.app2.features.search.di

import schedule.ScheduleUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; a new use case is created per call, and parameters are ignored.
 */
object ScheduleUseCaseFactory : (Scope, a_2) -> ScheduleUseCase {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ScheduleUseCase {
        // The repository is resolved from the scope by type.
        return ScheduleUseCase(
            filterRepository = scope.get()
        )
    }
}
