package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.news.NewsRepositoryImpl

/**
 * Koin factory for NewsRepositoryImpl. It needs a ApiV4Service bound under the exact name "API_V4".
 */
internal object NewsRepositoryDefinition : Function2<Scope, ParametersHolder, NewsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewsRepositoryImpl {
        return NewsRepositoryImpl(
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            )
        )
    }
}
