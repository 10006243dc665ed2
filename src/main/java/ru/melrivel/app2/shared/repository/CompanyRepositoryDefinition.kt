package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service as V4Api
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.company.CompanyRepositoryImpl

/**
 * Koin factory for CompanyRepositoryImpl. It resolves the V4Api bound under the name "API_V4".
 */
internal object CompanyRepositoryDefinition : Function2<Scope, ParametersHolder, CompanyRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CompanyRepositoryImpl {
        return CompanyRepositoryImpl(
            v4Api = scope.get<V4Api>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
