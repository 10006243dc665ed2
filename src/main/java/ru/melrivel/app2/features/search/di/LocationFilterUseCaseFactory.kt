package ru.melrivel.app2.features.search.di

import app.search.location.LocationFilterUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Stateless singleton factory; every invoke returns a new use case, ignoring the parameters.
 */
object LocationFilterUseCaseFactory : (Scope, a_2) -> LocationFilterUseCase {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): LocationFilterUseCase {
        // The repository is resolved from the scope by type; Koin throws when no definition
        // matches.
        return LocationFilterUseCase(
            filterRepository = scope.get()
        )
    }
}
