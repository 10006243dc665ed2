/*
 * Constructs ScheduleSchedulers for Koin with a filterRepository resolved from the given scope and
 * leaves the ParametersHolder unread.
 */
package ru.melrivel.app2.features.search.di

import schedule.ScheduleSchedulers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ScheduleSchedulersFactory : (Scope, ParametersHolder) -> ScheduleSchedulers {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduleSchedulers {
        return ScheduleSchedulers(
            filterRepository = scope.get(),
        )
    }
}
