/*
 * Builds a CompanySuggesterRepositoryImpl wired to the API service registered under the API_V4
 * qualifier; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.company.CompanySuggesterRepositoryImpl

internal object CompanySuggesterRepositoryImplDefinition : (Scope, ParametersHolder) -> CompanySuggesterRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanySuggesterRepositoryImpl =
        CompanySuggesterRepositoryImpl(
            apiV4CloudService = scope.get(named("API_V4"))
        )
}
