/*
 * Builds a ProfessionRepositoryImpl around the service registered under the API_V4 qualifier in
 * the Koin scope; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.career.ProfessionRepositoryImpl

internal object ProfessionRepositoryImplDefinition : (Scope, ParametersHolder) -> ProfessionRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfessionRepositoryImpl =
        ProfessionRepositoryImpl(
            api = scope.get(named("API_V4")),
        )
}
