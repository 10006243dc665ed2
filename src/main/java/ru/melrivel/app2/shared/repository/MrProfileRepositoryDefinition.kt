/*
 * Produces profile.ProfileRepositoryImpl, a type from the top-level profile package, wired with
 * only the "API_V4" dependency from the scope.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import profile.ProfileRepositoryImpl
import org.koin.core.scope.Scope

internal object MrProfileRepositoryDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return ProfileRepositoryImpl(scope.get(named("API_V4")))
    }
}
