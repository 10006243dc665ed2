package ru.melrivel.app2.features.search.di

import app.search.schedule.WorkScheduleFilterWriter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; each call returns a new writer and ignores the parameters.
 */
object WorkScheduleFilterWriterFactory :
    (Scope, a_2) -> WorkScheduleFilterWriter {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): WorkScheduleFilterWriter {
        // The repository is resolved by type from the scope; a missing definition throws.
        return WorkScheduleFilterWriter(
            filterRepository = scope.get(),
        )
    }
}
