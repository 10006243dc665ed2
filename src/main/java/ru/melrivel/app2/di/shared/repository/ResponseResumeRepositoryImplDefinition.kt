/*
 * Builds a ResponseResumeRepositoryImpl from the API_V4-qualified service and a dataStore resolved
 * by type alone; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.response.ResponseResumeRepositoryImpl

internal object ResponseResumeRepositoryImplDefinition : (Scope, ParametersHolder) -> ResponseResumeRepositoryImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): ResponseResumeRepositoryImpl =
        ResponseResumeRepositoryImpl(
            api = scope.get(named("API_V4")),
            dataStore = scope.get()
        )
}
