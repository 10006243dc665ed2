/*
 * Builds a ResumeDraftsRepositoryImpl whose api is the service registered under the API_V3
 * qualifier, not API_V4; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.cv.ResumeDraftsRepositoryImpl

internal object ResumeDraftsRepositoryImplDefinition : (Scope, ParametersHolder) -> ResumeDraftsRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResumeDraftsRepositoryImpl =
        ResumeDraftsRepositoryImpl(
            api = scope.get(named("API_V3")),
        )
}
