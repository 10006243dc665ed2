package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.phrases.PhrasesRepositoryImpl

/**
 * Koin factory for PhrasesRepositoryImpl. The ApiV4Service is looked up under the "API_V4" name, so that
 * exact qualifier must be registered.
 */
internal object PhrasesRepositoryDefinition : Function2<Scope, ParametersHolder, PhrasesRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PhrasesRepositoryImpl {
        return PhrasesRepositoryImpl(
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
