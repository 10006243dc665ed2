/*
 * Koin definition that fetches the ApiV4Service bound under "API_V4" and passes it to a new
 * ResumeConfirmationRepositoryImpl.
 */
package ru.melrivel.app2.di.shared.repository

import app.network.api.ApiV4Service
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.resume.confirmation.ResumeConfirmationRepositoryImpl

object ResumeConfirmationRepositoryDefinition : Function2<Scope, ParametersHolder, ResumeConfirmationRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResumeConfirmationRepositoryImpl {
        // The limits, user-statuses, confirmation and ApiV4ServiceImpl definitions also request
        // the "API_V4" qualifier.
        val api = scope.get<ApiV4Service>(named("API_V4"))
        return ResumeConfirmationRepositoryImpl(api)
    }
}
