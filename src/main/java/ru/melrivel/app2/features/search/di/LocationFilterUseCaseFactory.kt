/*
 * Koin factory that creates LocationFilterUseCase with a filterRepository fetched from the scope
 * by inferred type. No runtime parameters are read.
 */
package ru.melrivel.app2.features.search.di

import app.search.location.LocationFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LocationFilterUseCaseFactory : (Scope, ParametersHolder) -> LocationFilterUseCase {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocationFilterUseCase {
        return LocationFilterUseCase(
            filterRepository = scope.get()
        )
    }
}
