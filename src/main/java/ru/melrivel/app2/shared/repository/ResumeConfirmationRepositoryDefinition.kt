package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.resume.confirmation.ResumeConfirmationRepositoryImpl

/**
 * Resume confirmation uses the same "API_V4" ApiV4Service binding as the other repositories, resolved
 * from the given scope.
 */
internal object ResumeConfirmationRepositoryDefinition :
    Function2<Scope, ParametersHolder, ResumeConfirmationRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResumeConfirmationRepositoryImpl {
        return ResumeConfirmationRepositoryImpl(
            api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
