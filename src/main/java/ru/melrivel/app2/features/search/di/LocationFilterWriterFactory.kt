package ru.melrivel.app2.features.search.di

import app.search.location.LocationFilterWriter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; a fresh writer is created per call, and parameters go unused.
 */
object LocationFilterWriterFactory : (Scope, a_2) -> LocationFilterWriter {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): LocationFilterWriter {
        // Koin fills filterRepository by inferred type and throws if the scope lacks it.
        return LocationFilterWriter(
            filterRepository = scope.get()
        )
    }
}
