/*
 * Wires WorkHoursFilterUpdater to a filterRepository resolved through scope.get(). Each invoke
 * returns a separate updater object.
 */
package ru.melrivel.app2.features.search.di

import workhours.WorkHoursFilterUpdater
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WorkHoursFilterUpdaterFactory :
    (Scope, ParametersHolder) -> WorkHoursFilterUpdater {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkHoursFilterUpdater {
        return WorkHoursFilterUpdater(
            filterRepository = scope.get()
        )
    }
}
