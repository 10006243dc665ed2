package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import org.koin.core.parameter.ParametersHolder
import mapper.ResponseMapper
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.response.ResponseRepositoryImpl

/**
 * ResponseRepositoryImpl needs both a ApiV4Service named "API_V4" and an unnamed ResponseMapper. A
 * missing one fails at lookup.
 */
internal object ResponseRepositoryDefinition : Function2<Scope, ParametersHolder, ResponseRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResponseRepositoryImpl {
        return ResponseRepositoryImpl(
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            ),
            responseMapper = scope.get<ResponseMapper>()
        )
    }
}
