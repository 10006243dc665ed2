/*
 * Builds WorkScheduleFilterWriter for Koin from a scope-resolved filterRepository, using the same
 * single-dependency pattern as WorkScheduleFilterUseCaseFactory.
 */
package ru.melrivel.app2.features.search.di

import app.search.schedule.WorkScheduleFilterWriter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WorkScheduleFilterWriterFactory :
    (Scope, ParametersHolder) -> WorkScheduleFilterWriter {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WorkScheduleFilterWriter {
        return WorkScheduleFilterWriter(
            filterRepository = scope.get(),
        )
    }
}
