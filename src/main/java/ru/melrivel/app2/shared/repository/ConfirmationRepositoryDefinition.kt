/*
 * Gives Koin a factory for ConfirmationRepositoryImpl that takes the API client from the calling
 * scope and passes it as the api argument.
 */
package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.confirmation.ConfirmationRepositoryImpl

/**
 * Koin factory for ConfirmationRepositoryImpl. The lookup fails unless a ApiV4Service is bound under
 * "API_V4".
 */
internal object ConfirmationRepositoryDefinition : Function2<Scope, ParametersHolder, ConfirmationRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmationRepositoryImpl {
        // This constructor's parameter is named api, unlike the v4Api name used by the sibling
        // factories. params is ignored.
        return ConfirmationRepositoryImpl(
            api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
