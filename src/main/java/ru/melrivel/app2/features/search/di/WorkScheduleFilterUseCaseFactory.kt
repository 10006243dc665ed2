/*
 * Creates WorkScheduleFilterUseCase with a filterRepository resolved from the Koin scope. The
 * lookup happens only when Koin calls invoke, not when the object is defined.
 */
package ru.melrivel.app2.features.search.di

import app.search.schedule.WorkScheduleFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WorkScheduleFilterUseCaseFactory :
    (Scope, ParametersHolder) -> WorkScheduleFilterUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WorkScheduleFilterUseCase {
        return WorkScheduleFilterUseCase(
            filterRepository = scope.get(),
        )
    }
}
