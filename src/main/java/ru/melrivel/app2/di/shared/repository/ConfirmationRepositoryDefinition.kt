/*
 * Koin definition that resolves the ApiV4Service bound under "API_V4" and hands it to a new
 * ConfirmationRepositoryImpl.
 */
package ru.melrivel.app2.di.shared.repository

import app.network.api.ApiV4Service
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.confirmation.ConfirmationRepositoryImpl

object ConfirmationRepositoryDefinition : Function2<Scope, ParametersHolder, ConfirmationRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmationRepositoryImpl {
        // The explicit ApiV4Service type argument sets what Koin looks up, so it must match the
        // type bound under "API_V4".
        val apiV4 = scope.get<ApiV4Service>(named("API_V4"))
        return ConfirmationRepositoryImpl(apiV4)
    }
}
