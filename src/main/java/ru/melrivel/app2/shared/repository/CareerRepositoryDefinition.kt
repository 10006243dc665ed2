/*
 * Gives Koin a way to construct CareerRepositoryImpl: invoke looks up the API client in the given
 * scope and passes it as v4Api.
 */
package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.career.CareerRepositoryImpl

/**
 * Koin factory for CareerRepositoryImpl. The ApiV4Service must be registered under the "API_V4"
 * qualifier.
 */
internal object CareerRepositoryDefinition : Function2<Scope, ParametersHolder, CareerRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CareerRepositoryImpl {
        // Each invoke builds a fresh instance, and the ParametersHolder argument is never read.
        return CareerRepositoryImpl(
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
