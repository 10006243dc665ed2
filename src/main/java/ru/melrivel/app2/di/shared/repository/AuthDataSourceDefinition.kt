/*
 * Builds an AuthDataSource, resolving its authStorage from the Koin scope by type alone; the
 * parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import authdata.AuthDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthDataSourceDefinition : (Scope, ParametersHolder) -> AuthDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthDataSource =
        AuthDataSource(authStorage = scope.get())
}
