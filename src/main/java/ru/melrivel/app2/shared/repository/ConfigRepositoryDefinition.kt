package ru.melrivel.app2.shared.repository

import config.ConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns a new ConfigRepositoryImpl. Neither the scope nor the params are used.
 */
internal object ConfigRepositoryDefinition : Function2<Scope, DefinitionParameters, ConfigRepositoryImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ConfigRepositoryImpl {
        return ConfigRepositoryImpl()
    }
}
