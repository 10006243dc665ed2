package ru.melrivel.app2.shared.repository

import ru.melrivel.app2.components.network.service.ApiV4CloudService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.features.resume.create.data.repository.ResumeRepositoryImpl

/**
 * Koin factory for ResumeRepositoryImpl. The ApiV4CloudService it uses must be registered with the name
 * "API_V4".
 */
internal object ResumeRepositoryDefinition : Function2<Scope, ParametersHolder, ResumeRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResumeRepositoryImpl {
        return ResumeRepositoryImpl(
            apiV4Service = scope.get<ApiV4CloudService>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
