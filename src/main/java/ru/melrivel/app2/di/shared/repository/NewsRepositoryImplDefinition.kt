/*
 * Builds a NewsRepositoryImpl whose api is the service registered under the API_V4 qualifier; the
 * parameters passed to invoke are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.news.NewsRepositoryImpl

internal object NewsRepositoryImplDefinition : (Scope, ParametersHolder) -> NewsRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsRepositoryImpl =
        NewsRepositoryImpl(
            api = scope.get(named("API_V4"))
        )
}
