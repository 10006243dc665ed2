/*
 * Builds RegionRepositoryImpl on the "API_V4" instance; LocationRepositoryImpl is a separate
 * definition that reads the "API_V4_REGION" qualifier instead.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.region.RegionRepositoryImpl

object RegionRepositoryDefinition : Function2<Scope, ParametersHolder, RegionRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): RegionRepositoryImpl {
        return RegionRepositoryImpl(scope.get(named("API_V4")))
    }
}
