/*
 * Koin factory that produces a LocalCacheImpl with its no-argument constructor; it consults
 * neither the scope nor the parameters.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import localcache.LocalCacheImpl
import org.koin.core.scope.Scope

internal object LocalCacheDefinition : Function2<Scope, ParametersHolder, LocalCacheImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalCacheImpl {
        return LocalCacheImpl()
    }
}
