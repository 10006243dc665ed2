/*
 * Supplies ScheduleUseCase to Koin. invoke looks up filterRepository in the scope and wraps it in
 * a new instance each time.
 */
package ru.melrivel.app2.features.search.di

import schedule.ScheduleUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ScheduleUseCaseFactory : (Scope, ParametersHolder) -> ScheduleUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ScheduleUseCase {
        return ScheduleUseCase(
            filterRepository = scope.get()
        )
    }
}
