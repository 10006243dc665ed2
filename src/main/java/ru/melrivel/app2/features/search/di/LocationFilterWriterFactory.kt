/*
 * Builds LocationFilterWriter through scope.get() for its filterRepository, as
 * LocationFilterUseCaseFactory does. A missing definition makes Koin throw on invoke.
 */
package ru.melrivel.app2.features.search.di

import app.search.location.LocationFilterWriter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LocationFilterWriterFactory : (Scope, ParametersHolder) -> LocationFilterWriter {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocationFilterWriter {
        return LocationFilterWriter(
            filterRepository = scope.get()
        )
    }
}
