/*
 * Builds a PhrasesRepositoryImpl whose apiService is the API_V4-qualified service from the Koin
 * scope; the parameters are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.phrases.PhrasesRepositoryImpl

internal object PhrasesRepositoryImplDefinition : (Scope, ParametersHolder) -> PhrasesRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhrasesRepositoryImpl =
        PhrasesRepositoryImpl(
            apiService = scope.get(named("API_V4")),
        )
}
