/*
 * Gives Koin a constructor call for CompanyRepositoryImpl that wires the scope's API client into
 * its v4Api parameter.
 */
package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.company.CompanyRepositoryImpl

/**
 * Koin factory for CompanyRepositoryImpl. It resolves the ApiV4Service bound under the name "API_V4".
 */
internal object CompanyRepositoryDefinition : Function2<Scope, ParametersHolder, CompanyRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CompanyRepositoryImpl {
        // A missing binding surfaces as an exception from scope.get when this runs, before the
        // constructor is reached. params is unused.
        return CompanyRepositoryImpl(
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
