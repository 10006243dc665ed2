package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import localcache.LocalCacheImpl
import org.koin.core.scope.Scope

/**
 * Returns a new LocalCacheImpl. It has no dependencies and ignores the params.
 */
internal object LocalCacheDefinition : Function2<Scope, DefinitionParameters, LocalCacheImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocalCacheImpl {
        return LocalCacheImpl()
    }
}
