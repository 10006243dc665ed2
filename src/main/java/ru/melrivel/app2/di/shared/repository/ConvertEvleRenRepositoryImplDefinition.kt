/*
 * Builds a ConvertEvleRenRepositoryImpl backed by the API_V4-qualified service from the Koin
 * scope; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.resume.ConvertEvleRenRepositoryImpl

internal object ConvertEvleRenRepositoryImplDefinition : (Scope, ParametersHolder) -> ConvertEvleRenRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConvertEvleRenRepositoryImpl =
        ConvertEvleRenRepositoryImpl(
            apiV4Service = scope.get(named("API_V4")),
        )
}
