/*
 * Koin factory that creates WorkHoursSubscribeUseCase around a filterRepository looked up in the
 * scope. ParametersHolder values are never read.
 */
package ru.melrivel.app2.features.search.di

import workhours.WorkHoursSubscribeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WorkHoursSubscribeUseCaseFactory :
    (Scope, ParametersHolder) -> WorkHoursSubscribeUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WorkHoursSubscribeUseCase {
        return WorkHoursSubscribeUseCase(
            filterRepository = scope.get()
        )
    }
}
