/*
 * Builds LocationRepositoryImpl from two qualified instances, "API_V4_REGION" and "cache_region",
 * passed positionally in that order.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.location.LocationRepositoryImpl

object LocationRepositoryDefinition : Function2<Scope, ParametersHolder, LocationRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): LocationRepositoryImpl {
        // Each lookup's type is inferred from its constructor parameter, so every qualifier must
        // stay at the matching position.
        return LocationRepositoryImpl(scope.get(named("API_V4_REGION")), scope.get(named("cache_region")))
    }
}
