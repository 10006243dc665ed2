/*
 * Koin factory that builds a ConfigRepositoryImpl with no dependencies; it reads neither the scope
 * nor the parameters.
 */
package ru.melrivel.app2.shared.repository

import config.ConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigRepositoryDefinition : Function2<Scope, ParametersHolder, ConfigRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigRepositoryImpl {
        return ConfigRepositoryImpl()
    }
}
